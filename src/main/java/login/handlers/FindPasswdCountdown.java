/*
 * Countdown for the get-code button on the find-password screen. Each tick disables the button and
 * shows the whole seconds left: 45,900 ms shows "45s", because integer division truncates. On
 * finish it re-enables the button with the retry text and has the activity create a new 60,000 ms
 * countdown.
 */
package login.handlers;

import com.android.tbding.R;
import com.android.tbding.module.login.FindPasswdSmsActivity;

import app.common.util.CountDownHelper;

/**
 * 验证码倒计时计时器
 */
public class FindPasswdCountdown extends CountDownHelper {

    public final FindPasswdSmsActivity activity;

    /** 构造函数 */
    public FindPasswdCountdown(FindPasswdSmsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getVerifyCode.setEnabled(true);
        activity.getVerifyCode.setText(activity.getResources().getString(R.string.verify_again));
        FindPasswdSmsActivity.newCountDownFromActivity(activity, 60000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getVerifyCode.setEnabled(false);
        activity.getVerifyCode.setText((millisUntilFinished / 1000) + "s");
    }
}
