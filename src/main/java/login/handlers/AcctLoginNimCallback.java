/*
 * Handles the outcome of the instant-messaging SDK login on the account login screen. The captured
 * server login response goes back to the activity on success, exception and failure alike. Only
 * success also stores the captured IM token and finishes the activity, so a failed SDK login
 * leaves the user on this screen.
 */
package login.handlers;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.AcctLoginActivity;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AcctLoginNimCallback implements RequestCallback<LoginInfo> {

    public final AcctLoginActivity activity;

    public final Response response;

    public final String token;

    public AcctLoginNimCallback(AcctLoginActivity activity, Response response, String token) {
        this.activity = activity;
        this.response = response;
        this.token = token;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        AbsNimLog.i(AcctLoginActivity.TAG, "login success");

        // The response is handled before the token is saved and the screen is closed.
        AcctLoginActivity.callHandleLoginResponse(activity, response);
        AcctLoginActivity.callSaveImToken(activity, token);

        activity.finish();
    }

    @Override
    public void onException(Throwable exception) {
        AbsNimLog.i(AcctLoginActivity.TAG, "login exception");

        // The exception itself is not passed on; the activity sees only the server response.
        AcctLoginActivity.callHandleLoginResponse(activity, response);
    }

    @Override
    public void onFailed(int code) {
        AbsNimLog.i(AcctLoginActivity.TAG, "login fail");

        AcctLoginActivity.callHandleLoginResponse(activity, response);
    }
}
