/*
 * Observer for the SMS login code request. Code zero toasts the sent tip, starts the countdown
 * timer and hides the tip view. Any other code puts the server message in the tip view and shows
 * it. Stream errors are ignored.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.R;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmsLoginSendCodeCallback implements Observer<Response<String>> {

    public final SmsLoginActivity activity;

    public SmsLoginSendCodeCallback(SmsLoginActivity activity) {this.activity = activity;}

    @Override public void onComplete() { }

    @Override
    public void onNext(Response<String> response) {
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.send_msg_tip));
            // countDownTimer is reached through the activity class, not through this activity
            // instance.
            SmsLoginActivity.countDownTimer.startCountDown(true);
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
            // a later message appears.
            activity.tv_phone_no_register_tips.setVisibility(View.INVISIBLE);
        } else {
            String txt = response.getMsg();
            activity.tv_phone_no_register_tips.setText(txt);
            activity.tv_phone_no_register_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onError(Throwable throwable) { }

    @Override public void onSubscribe(Disposable d) { }
}
