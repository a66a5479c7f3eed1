/*
 * Observer for the logout request. Code 0 runs the local sign-out in a fixed order: post a
 * LogoutEvent, clear the token and the user session, remove the stored "PAYACCT" value, log out of
 * the NIM UI kit and the NIM auth service, then set a result and finish. Any other code toasts the
 * server message and keeps the settings screen open.
 */
package app.mine.callback;

import android.content.Intent;

import app.common.util.AccountUtils;
import app.common.util.SpUtils;
import app.common.util.ToastUtils;

import app.holder.LogoutEvent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class MySettingsLogoutCallback implements Observer<Response<String>> {
    public final MySettingsActivity activity;

    public MySettingsLogoutCallback(MySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<String> response) {
        if (response.getCode() == 0) {
            // The event is posted before any local data is cleared.
            EventBus.getDefault().post(new LogoutEvent());
            AccountUtils.clearToken();
            AccountUtils.clearUserSession();
            SpUtils.remove(TbdApplication.getContext(), "PAYACCT");
            NimUIKit.logout();
            NIMClient.getService(AuthService.class).logout();
            // The result 2014 is set before finish so the calling activity receives it.
            activity.setResult(2014);
            activity.finish();
        } else {
            String message = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), message);
            // Codes 10005 and 20005 both open SMS login with request code 1002. Other non-zero
            // codes only show the toast.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            } else if (response.getCode() == 20005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    /**
     * Errors are ignored. No message is shown and the screen stays open with the session
     * untouched.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
