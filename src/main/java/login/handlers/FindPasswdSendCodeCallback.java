/*
 * Observer for the find-password verification code request. Code zero toasts the sent tip and
 * starts the countdown timer; any other code toasts the server message. Stream errors are ignored,
 * so no toast appears and no countdown starts.
 */
package login.handlers;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.FindPasswdSmsActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FindPasswdSendCodeCallback implements Observer<Response<String>> {

    public final FindPasswdSmsActivity activity;

    public FindPasswdSendCodeCallback(FindPasswdSmsActivity activity) {this.activity = activity;}

    @Override public void onComplete() { }

    @Override
    public void onNext(Response<String> response) {
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.send_msg_tip));
            // sendCodeTimer is reached through the activity class, not through this activity
            // instance.
            FindPasswdSmsActivity.sendCodeTimer.startCountDown(true);
        } else {
            String txt = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), txt);
        }
    }

    @Override public void onError(Throwable throwable) { }

    @Override public void onSubscribe(Disposable d) { }
}
