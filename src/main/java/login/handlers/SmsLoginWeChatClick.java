/*
 * Debounced click handler that passes a tap on the SMS login screen's WeChat control to
 * onWeChatLogin. The base class filters out taps that arrive too closely together.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.SmsLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmsLoginWeChatClick extends DebouncingOnClickListener {

    public final SmsLoginActivity_ViewBinding binding;

    public final SmsLoginActivity activity;

    public SmsLoginWeChatClick(SmsLoginActivity_ViewBinding binding, SmsLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWeChatLogin();
    }
}
