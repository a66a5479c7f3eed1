/*
 * Drives the verification-code countdown on ChangePasswdActivity's getVerifyCode button. Each tick
 * disables the button and shows the whole seconds left, and finishing re-enables it with the
 * verify_again text.
 */
package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.ChangePasswdActivity;

import app.common.util.CountDownHelper;

public class VerifyCodeCountDownTimer extends CountDownHelper {
    public final ChangePasswdActivity activity;

    public VerifyCodeCountDownTimer(ChangePasswdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.getVerifyCode.setEnabled(false);
        // Integer division drops the remainder, so 59500 ms shows 59s and 999 ms shows 0s.
        this.activity.getVerifyCode.setText((millisUntilFinished / 1000L) + "s");
    }

    @Override
    public void onFinish() {
        this.activity.getVerifyCode.setEnabled(true);
        this.activity.getVerifyCode.setText(this.activity.getResources().getString(R.string.verify_again));
        // After re-enabling the button, it calls newCountDown with 60000 ms, which is 60 s.
        this.activity.newCountDown(60000L);
    }
}
