/*
 * Observer for the change-password request. On success it shows a toast and opens the success
 * screen with the activity's title, using request code 1012. On failure it shows the server
 * message and, only for code 10005, opens SMS login with code 1002. Both navigations share one
 * startActivityForResult call at the end.
 */
package app.mine.callback;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.CreatePasswdActivity;
import com.android.tbding.module.mine.activity.SuccessChangePasswdActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PasswdChangeObserver implements Observer<Response<String>> {
    public final CreatePasswdActivity activity;

    public PasswdChangeObserver(CreatePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<String> data) {
        // These two values are set by whichever branch reaches the shared launch. Any other
        // failure code returns early, so the launch never sees a null intent.
        int requestCode = -1;
        Intent intent = null;

        if (data.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "修改用户密码成功。");
            intent = new Intent(activity, SuccessChangePasswdActivity.class);
            // The title is passed under the key constant defined on CreatePasswdActivity.
            intent.putExtra(CreatePasswdActivity.titleExtraKey, activity.title);
            requestCode = 1012;
        } else {
            final String message = data.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), message);
            // Any failure code other than 10005 stops after the toast, with no navigation.
            if (data.getCode() != 10005) {
                return;
            }
            intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
            requestCode = 1002;
        }

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
