/*
 * Drives the get-code button through the resend countdown. Each tick disables the button and shows
 * the remaining whole seconds. When the countdown ends, the button is re-enabled with the retry
 * text and the activity sets up a new 60-second countdown.
 */
package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.SmsRegisterActivity;

import app.common.util.CountDownHelper;

public class VerifyCodeTimer extends CountDownHelper {

    public final SmsRegisterActivity activity;

    public VerifyCodeTimer(SmsRegisterActivity activity,
                           long millisInFuture,
                           long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getVerifyCode.setEnabled(false);
        // Integer division truncates, so 59,500 ms left shows "59s" and 999 ms shows "0s".
        String second = String.valueOf(millisUntilFinished / 1000);
        activity.getVerifyCode.setText(second + "s");
    }

    @Override
    public void onFinish() {
        activity.getVerifyCode.setEnabled(true);
        activity.getVerifyCode.setText(activity.getResources().getString(R.string.verify_again));
        // 60000L is 60 seconds. The new countdown is only created here, and a later send starts
        // it.
        SmsRegisterActivity.newCountDown(activity, 60000L);
    }
}
