/*
 * Handles the server reply to sending the SMS code. Code 0 shows a sent toast, starts the shared
 * countdown held in SmsRegisterActivity.countDownState and hides the tip line. Any other code puts
 * the server's message into that tip line instead.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.R;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.register.SmsRegisterActivity;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendCodeCallback implements Observer<Response<String>> {

    public final SmsRegisterActivity activity;

    public SendCodeCallback(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Do nothing.
    }

    @Override
    public void onNext(Response<String> response) {
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.send_msg_tip));
            SmsRegisterActivity.countDownState.startCountDown(true);
            // INVISIBLE keeps the tip's layout space, so the form does not shift when a message
            // later becomes visible.
            activity.tv_phone_no_register_tips.setVisibility(View.INVISIBLE);
        } else {
            String msg = response.getMsg();
            // The server message replaces whatever the tip showed before, and the countdown is not
            // started.
            activity.tv_phone_no_register_tips.setText(msg);
            activity.tv_phone_no_register_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
        // Do nothing.
    }

    @Override
    public void onError(Throwable e) {
        // Do nothing.
    }
}
