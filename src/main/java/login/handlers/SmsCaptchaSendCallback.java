/*
 * Observer for the captcha screen's code request, which acts only on code zero. It then toasts the
 * sent tip and starts the timer held by the activity class. Other codes and stream errors show
 * nothing and start no countdown.
 */
package login.handlers;

import com.android.tbding.R;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsCaptchaActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmsCaptchaSendCallback implements Observer<Response<String>> {

    public final SmsCaptchaActivity activity;

    public SmsCaptchaSendCallback(SmsCaptchaActivity activity) {this.activity = activity;}

    @Override public void onComplete() { }

    @Override
    public void onNext(Response<String> response) {
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.send_msg_tip));
            SmsCaptchaActivity.sendCodeTimer.startCountDown(true);
        }
    }

    @Override public void onError(Throwable throwable) { }

    @Override public void onSubscribe(Disposable d) { }
}
