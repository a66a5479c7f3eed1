/*
 * Observer for the complaint submission response on ComplainActivity. Each delivered response and
 * any error hide the progress indicator first. Code 0 shows a success toast and closes the screen.
 * Any other code toasts the server message and leaves the form open so it can be sent again.
 */
package app.mine.callback;

import android.content.Intent;

import app.common.util.ToastUtils;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.ComplainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ComplainCallback implements Observer<Response<String>> {
    public final ComplainActivity activity;

    public ComplainCallback(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<String> response) {
        ComplainActivity.setProgressShown(activity, false);
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "投诉上报成功");
            activity.finish();
        } else {
            String message = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), message);
            // Only code 10005 also opens SMS login, with request code 1002, so the result returns
            // to the activity's onActivityResult. Other non-zero codes only show the toast.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error shows no message. The only effect is hiding the progress indicator, so the user
        // can submit again.
        ComplainActivity.setProgressShown(activity, false);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
