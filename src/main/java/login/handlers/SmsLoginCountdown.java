/*
 * Countdown for the get-code control on the SMS login screen. Each tick disables the control and
 * shows the whole seconds left: 30,999 ms shows "30s". On finish it re-enables the control with
 * the retry text and calls newCountDown with 60,000 ms.
 */
package login.handlers;

import com.android.tbding.R;
import com.android.tbding.module.login.SmsLoginActivity;

import app.common.util.CountDownHelper;

/**
 * 验证码倒计时计时器
 */
public class SmsLoginCountdown extends CountDownHelper {

    public final SmsLoginActivity activity;

    /** 构造函数 */
    public SmsLoginCountdown(SmsLoginActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        activity.getVerifyCode.setEnabled(true);
        activity.getVerifyCode.setText(activity.getResources().getString(R.string.verify_again));
        SmsLoginActivity.newCountDown(activity, 60000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getVerifyCode.setEnabled(false);
        activity.getVerifyCode.setText((millisUntilFinished / 1000) + "s");
    }
}
