/*
 * Handles the reply to a password-reset request on behalf of FindPasswdResetActivity. Any reply or
 * error first hides the progress view. Code 0 shows a success toast, sets result 2013 and closes
 * the activity. Any other code shows the server's message. Code 10005 also opens SMS login for a
 * result.
 */
package login.handlers;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.FindPasswdResetActivity;
import com.android.tbding.module.login.SmsLoginActivity;

import app.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResetPasswordCallback implements Observer<Response<String>> {

    public final FindPasswdResetActivity activity;

    public ResetPasswordCallback(FindPasswdResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Response<String> response) {
        // Hidden before branching, so the progress view is cleared whichever outcome follows.
        FindPasswdResetActivity.setProgressVisible(activity, false);
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "密码重置成功");
            activity.setResult(2013);
            activity.finish();
        } else {
            String msgStr = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msgStr);
            if (response.getCode() == 10005) {
                // 引导用户登录
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                // Request code 1002 lets the activity recognise the reply from SMS login in its
                // result handling.
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        FindPasswdResetActivity.setProgressVisible(activity, false);
    }

    @Override
    public void onComplete() {

    }
}
