/*
 * Action handler that closes the SMS login screen: onLoad runs the base class's handling first,
 * then finishes the activity.
 */
package login.handlers;

import com.android.tbding.module.login.SmsLoginActivity;

import app.lifecycle.BaseActionHandler;

public class SmsLoginCloseListener extends BaseActionHandler {

    public final SmsLoginActivity activity;

    public SmsLoginCloseListener(SmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        activity.finish();
    }
}
