package app.register.listener;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.register.CertificateActivity;

import app.core.main.module.login.handlers.UploadResultEvent;
import app.common.util.ToastUtils;
import g.a.b.b_2;

public class UploadImageCallback implements g.a.n_2<Response<RemoteFile>> {

    public final CertificateActivity activity;

    public final int requestCode;

    public UploadImageCallback(CertificateActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void a(b_2 disposable) {
        // Do nothing.
    }

    @Override
    public void a(Response<RemoteFile> response) {
        if (response.getCode() == 0) {
            Log.d(CertificateActivity.TAG, "上传图片成功。");
            // getData() is read only when the code is 0.
            String imgUrl = response.getData().getUrl();
            // requestCode must equal one of the three TYPE_ constants; any other value stores
            // nothing and posts no event.
            if (requestCode == CertificateActivity.TYPE_FRONT) {
                CertificateActivity.setFrontImg(activity, imgUrl);
                Log.d(CertificateActivity.TAG, "certFrontUrl: " + CertificateActivity.getFrontImg(activity));
                // The event carries the type and 1, and is posted only after the URL is stored.
                m.b.a.e_2.a().a(new UploadResultEvent(CertificateActivity.TYPE_FRONT, 1));
            } else if (requestCode == CertificateActivity.TYPE_BACK) {
                CertificateActivity.setBackImg(activity, imgUrl);
                Log.d(CertificateActivity.TAG, "certBackUrl: " + CertificateActivity.getBackImg(activity));
                m.b.a.e_2.a().a(new UploadResultEvent(CertificateActivity.TYPE_BACK, 1));
            } else if (requestCode == CertificateActivity.TYPE_HOLD) {
                CertificateActivity.setHoldImg(activity, imgUrl);
                Log.d(CertificateActivity.TAG, "holdFrontUrl: " + CertificateActivity.getHoldImg(activity));
                m.b.a.e_2.a().a(new UploadResultEvent(CertificateActivity.TYPE_HOLD, 1));
            }
        } else {
            // Progress is hidden only on failure and error; the success path leaves it as it is.
            CertificateActivity.setProgressVisible(activity, false);
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.b(), msg);
            // Code 10005 also opens SmsLoginActivity with request 1002, after the toast has been
            // shown.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.b(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public void a(Throwable e) {
        // Errors hide progress only, with no toast and no event.
        CertificateActivity.setProgressVisible(activity, false);
    }
}
