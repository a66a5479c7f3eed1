/*
 * Handles the reply to the avatar upload on the personal-info screen. On code 0 the returned URL
 * is passed straight into submitPersonalInfo, chaining the upload into the profile submit.
 * Otherwise the progress indicator is hidden and the server message is shown, and code 10005 also
 * opens SmsLoginActivity for request 1002.
 */
package app.register.listener;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PersonalImageUploadCallback implements Observer<Response<RemoteFile>> {
    public final PerfectPersonalInfoActivity activity;

    public PersonalImageUploadCallback(PerfectPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<RemoteFile> response) {
        // Only the success path leaves the progress indicator on; every other path in this
        // callback hides it.
        if (response.getCode() == 0) {
            Log.d(PerfectPersonalInfoActivity.TAG, "上传图片成功。");

            RemoteFile remoteFile = response.getData();
            String url = remoteFile.getUrl();

            // Nickname and password are read when the upload finishes, not when it started. The
            // progress indicator stays on through the submit.
            activity.submitPersonalInfo(url, activity.userName, activity.password);

        } else {
            // The progress indicator is hidden first, so the screen is usable again while the
            // toast shows.
            activity.showProgress(false);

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
        // A transport error only stops the progress indicator; no message is shown and no submit
        // follows.
        activity.showProgress(false);
    }

    @Override
    public void onComplete() {

    }
}
