/*
 * Handles the reply to the personal-info submit. On code 0 it shows a success toast, posts
 * UserInfoUpdated on EventBus and opens CertificateActivity for request 1006, tagged with this
 * screen's TAG. Otherwise it shows the server message, and code 10005 also opens SmsLoginActivity
 * for request 1002. The progress indicator is hidden on every reply and on error.
 */
package app.register.listener;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.register.CertificateActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import app.common.util.ToastUtils;
import app.holder.UserInfoUpdated;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class PersonalInfoSubmitCallback implements Observer<Response<String>> {
    public final PerfectPersonalInfoActivity activity;

    public PersonalInfoSubmitCallback(PerfectPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<String> response) {
        // This is where the progress indicator started by the avatar upload is finally hidden.
        activity.showProgress(false);

        if (response.getCode() == 0) {
            String msg = "修改用户资料成功。";
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            // Posting UserInfoUpdated lets other screens refresh their user info; this screen
            // stays open underneath CertificateActivity.
            EventBus.getDefault().post(new UserInfoUpdated());

            Intent intent = new Intent(activity, CertificateActivity.class);
            // The extra "TAG" carries PerfectPersonalInfoActivity.TAG, so CertificateActivity can
            // tell which screen launched it.
            intent.putExtra("TAG", PerfectPersonalInfoActivity.TAG);
            activity.startActivityForResult(intent, 1006);
        } else {
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showProgress(false);
    }

    @Override
    public void onComplete() {

    }
}
