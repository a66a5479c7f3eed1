/*
 * Observer for the password reset request. Progress is hidden first on every outcome, errors
 * included. Code zero toasts success, sets result 2013 and finishes the screen. Any other code
 * toasts the server message, and code 10005 also opens the SMS login screen for a result with
 * request code 1002 while this screen stays open.
 */
package login.handlers;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.FindPasswdSmsActivity;
import com.android.tbding.module.login.SmsLoginActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 重置密码结果回调
 */
public class FindPasswdResetCallback implements Observer<Response<String>> {

    public final FindPasswdSmsActivity activity;

    public FindPasswdResetCallback(FindPasswdSmsActivity activity) {this.activity = activity;}

    @Override public void onComplete() { }

    @Override
    public void onNext(Response<String> response) {
        FindPasswdSmsActivity.showProgressFromActivity(activity, false);
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "密码重置成功");

            activity.setResult(2013);
            activity.finish();
        } else {
            String txt = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), txt);

            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getAppContext(), SmsLoginActivity.class);
                // This screen is not finished, so the SMS login result comes back here under
                // request code 1002.
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override public void onError(Throwable throwable) {
        // A stream error hides progress but shows no message.
        FindPasswdSmsActivity.showProgressFromActivity(activity, false);
    }

    @Override public void onSubscribe(Disposable d) { }
}
