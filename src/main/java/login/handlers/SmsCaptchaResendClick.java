/*
 * Debounced click handler that passes a tap on the captcha screen's resend control to onReSend.
 * The base class discards taps that arrive too soon after an accepted one.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.SmsCaptchaActivity;
import com.android.tbding.module.login.SmsCaptchaActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmsCaptchaResendClick extends DebouncingOnClickListener {

    public final SmsCaptchaActivity_ViewBinding binding;

    public final SmsCaptchaActivity activity;

    public SmsCaptchaResendClick(SmsCaptchaActivity_ViewBinding binding, SmsCaptchaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onReSend();
    }
}
