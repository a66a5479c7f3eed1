/*
 * Debounced click handler that passes a tap on the SMS login screen's account-login control to
 * onAcctLogin. Repeat taps are filtered out by the base class.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.SmsLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmsLoginAcctClick extends DebouncingOnClickListener {

    public final SmsLoginActivity_ViewBinding binding;

    public final SmsLoginActivity activity;

    public SmsLoginAcctClick(SmsLoginActivity_ViewBinding binding, SmsLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAcctLogin();
    }
}
