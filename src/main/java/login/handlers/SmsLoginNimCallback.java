/*
 * Handles the outcome of the instant-messaging SDK login on the SMS login screen. Every outcome
 * passes the captured server response to handleLoginResult, so that handling runs whether or not
 * the SDK login worked. On exception or failure the token is not saved and the screen stays open.
 */
package login.handlers;


import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class SmsLoginNimCallback implements RequestCallback<LoginInfo> {

    public final SmsLoginActivity activity;

    public final Response response;

    public final String token;

    public SmsLoginNimCallback(SmsLoginActivity activity, Response response, String token) {
        this.activity = activity;
        this.response = response;
        this.token = token;
    }

    /**
     * Only success saves the token, returns 2001 (logged in) and closes the screen.
     */
    @Override
    public void onSuccess(LoginInfo param) {
        // The response is handled before the token is saved, the same first step the failure paths
        // take.
        SmsLoginActivity.handleLoginResult(activity, response);
        SmsLoginActivity.saveImToken(activity, token);
        activity.setResult(2001);
        activity.finish();
    }

    @Override
    public void onException(Throwable exception) {
        SmsLoginActivity.handleLoginResult(activity, response);
    }

    @Override
    public void onFailed(int code) {
        // The failure code is not passed on; the activity sees only the server response.
        SmsLoginActivity.handleLoginResult(activity, response);
    }
}
