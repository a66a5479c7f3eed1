/*
 * Handles the reply to one company image upload and records the returned URL on the MediaModel
 * given at construction. Each upload therefore needs its own callback instance. On success an
 * Integer 1 is posted on EventBus; on failure or error the progress indicator is hidden and, for a
 * failed reply, the server message is shown.
 */
package app.register.listener;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;
import com.android.tbding.module.social.model.MediaModel;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ImageUploadCallback implements Observer<Response<RemoteFile>> {
    public final PerfectCompanyUploadActivity activity;
    public final MediaModel model;

    public ImageUploadCallback(PerfectCompanyUploadActivity activity, MediaModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<RemoteFile> response) {
        // On success the progress indicator is left running, because the EventBus subscriber
        // continues the flow from here.
        if (response.getCode() == 0) {
            Log.d(PerfectCompanyUploadActivity.TAG, "上传图片成功。");

            RemoteFile remoteFile = response.getData();
            String url = remoteFile.getUrl();

            // The URL is written into the model the activity holds, so later submission code reads
            // the uploaded address from it.
            model.setUrl(url);
            EventBus.getDefault().post(new Integer(1));
        } else {
            activity.showProgress(false);

            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            // Code 10005 additionally opens SmsLoginActivity for request 1002, after the toast has
            // been shown.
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
