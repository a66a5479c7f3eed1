/*
 * Handles the reply to an image upload on the complaint screen. On code 0 it posts the returned
 * RemoteFile on the default EventBus for a subscriber to pick up. Any other code, or an error,
 * hides the progress indicator, and a non-zero code also shows the server's message.
 */
package app.mine.callback;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.ComplainActivity;
import com.android.tbding.module.mine.model.RemoteFile;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ComplainUploadObserver implements Observer<Response<RemoteFile>> {
    public final ComplainActivity activity;

    public ComplainUploadObserver(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request hides progress but shows no message.
        ComplainActivity.setProgressShown(activity, false);
    }

    @Override
    public void onNext(Response<RemoteFile> remoteFileResponse) {
        if (remoteFileResponse.getCode() == 0) {
            Log.d(ComplainActivity.getTag(), "上传图片成功。");
            RemoteFile remoteFile = remoteFileResponse.getData();
            // The progress indicator is not hidden on this path.
            EventBus.getDefault().post(remoteFile);
        } else {
            ComplainActivity.setProgressShown(activity, false);
            String message = remoteFileResponse.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), message);
            // Code 10005 also starts SmsLoginActivity for a result with request code 1002, after
            // the toast.
            if (remoteFileResponse.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getAppContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
