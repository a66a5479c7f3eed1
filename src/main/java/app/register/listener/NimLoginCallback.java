/*
 * Completes SMS registration after the NIM SDK login. Whatever the outcome, the stored server
 * response goes to onRegisterResult. Only a successful login also saves the token for the phone,
 * reports RESULT_OK and closes the activity.
 */
package app.register.listener;

import android.app.Activity;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.register.SmsRegisterActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimLoginCallback implements RequestCallback<LoginInfo> {

    public final SmsRegisterActivity activity;

    public final Response response;

    public final String phone;

    public NimLoginCallback(SmsRegisterActivity activity, Response response, String phone) {
        this.activity = activity;
        this.response = response;
        this.phone = phone;
    }

    @Override
    public void onSuccess(LoginInfo info) {
        // The registration result is handled and the token saved before setResult and finish, so
        // RESULT_OK is set only after both steps have run.
        SmsRegisterActivity.onRegisterResult(activity, response);
        SmsRegisterActivity.saveNetEaseToken(activity, phone);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailed(int code) {
        // A failed login leaves the activity open, and the failure code is not examined.
        SmsRegisterActivity.onRegisterResult(activity, response);
    }

    @Override
    public void onException(Throwable e) {
        // An exception is treated the same as a failure: the result is handled and the activity
        // stays open.
        SmsRegisterActivity.onRegisterResult(activity, response);
    }
}
