/*
 * Countdown for the resend control on the SMS captcha screen. Each tick disables the control and
 * shows the whole seconds left: 59,400 ms shows "59s". On finish it re-enables the control with
 * the resend text and has the activity create a new 60,000 ms countdown.
 */
package login.handlers;

import com.android.tbding.R;
import com.android.tbding.module.login.SmsCaptchaActivity;

import app.common.util.CountDownHelper;

/**
 * 验证码倒计时计时器
 */
public class SmsCaptchaCountdown extends CountDownHelper {

    public final SmsCaptchaActivity activity;

    /** 构造函数 */
    public SmsCaptchaCountdown(SmsCaptchaActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        activity.tvResend.setEnabled(true);
        activity.tvResend.setText(activity.getResources().getString(R.string.resend_countdown_time));
        SmsCaptchaActivity.newCountDownFromActivity(activity, 60000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvResend.setEnabled(false);
        activity.tvResend.setText((millisUntilFinished / 1000) + "s");
    }
}
