/*
 * Handles the server reply to one certificate image upload, identified by the requestCode it was
 * built with. On success the returned URL is stored in the matching CertificateActivity field, and
 * an UploadEvent for that type is posted. On a failure reply or stream error the progress
 * indicator is hidden, and a failure reply also shows the server message.
 */
package app.register.listener;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.register.CertificateActivity;

import com.app.main.module.upload.event.UploadEvent;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class UploadImageCallback implements Observer<Response<RemoteFile>> {

    public final CertificateActivity activity;

    public final int requestCode;

    public UploadImageCallback(CertificateActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Do nothing.
    }

    @Override
    public void onNext(Response<RemoteFile> response) {
        if (response.getCode() == 0) {
            Log.d(CertificateActivity.TAG, "上传图片成功。");
            String imgUrl = response.getData().getUrl();
            // requestCode is compared with TYPE_FRONT, TYPE_BACK and TYPE_HOLD in turn. A code
            // matching none of them stores nothing and posts no event. On success the progress
            // indicator is left as it is.
            if (requestCode == CertificateActivity.TYPE_FRONT) {
                activity.frontImg = imgUrl;
                Log.d(CertificateActivity.TAG, "certFrontUrl: " + activity.frontImg);
                EventBus.getDefault().post(new UploadEvent(CertificateActivity.TYPE_FRONT, 1));
            } else if (requestCode == CertificateActivity.TYPE_BACK) {
                activity.backImg = imgUrl;
                Log.d(CertificateActivity.TAG, "certBackUrl: " + activity.backImg);
                EventBus.getDefault().post(new UploadEvent(CertificateActivity.TYPE_BACK, 1));
            } else if (requestCode == CertificateActivity.TYPE_HOLD) {
                activity.holdImg = imgUrl;
                Log.d(CertificateActivity.TAG, "holdFrontUrl: " + activity.holdImg);
                EventBus.getDefault().post(new UploadEvent(CertificateActivity.TYPE_HOLD, 1));
            }
        } else {
            activity.showProgress(false);
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            // Code 10005 also starts SmsLoginActivity for result 1002, after the toast has been
            // shown.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onComplete() {
        // Do nothing.
    }

    @Override
    public void onError(Throwable e) {
        // A stream error only hides the progress indicator, with no message and no event.
        activity.showProgress(false);
    }
}
