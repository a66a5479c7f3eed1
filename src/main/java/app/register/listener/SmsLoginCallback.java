/*
 * Receives the login reply during SMS registration. onNext hides the loading indicator and hands
 * the response to loginWithNim, while onError only hides the indicator.
 */
package app.register.listener;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.LoginResponse;
import com.android.tbding.module.register.SmsRegisterActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmsLoginCallback implements Observer<Response<LoginResponse>> {

    public final SmsRegisterActivity activity;

    public SmsLoginCallback(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Do nothing.
    }

    @Override
    public void onNext(Response<LoginResponse> response) {
        SmsRegisterActivity.showLoading(activity, false);
        // The response code is not checked here before the response is passed on.
        SmsRegisterActivity.loginWithNim(activity, response);
    }

    @Override
    public void onComplete() {
        // Do nothing.
    }

    @Override
    public void onError(Throwable e) {
        // After an error no message is shown and the NIM login is not attempted.
        SmsRegisterActivity.showLoading(activity, false);
    }
}
