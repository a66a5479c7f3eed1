/*
 * Action handler that closes the account login screen: onLoad runs the base class's handling
 * first, then finishes the activity.
 */
package login.handlers;

import com.android.tbding.module.login.AcctLoginActivity;

import app.lifecycle.BaseActionHandler;

public class AcctLoginCloseListener extends BaseActionHandler {

    public final AcctLoginActivity activity;

    public AcctLoginCloseListener(AcctLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        activity.finish();
    }
}
