/*
 * Action handler that closes the phone binding screen: onLoad runs the base class's handling
 * first, then finishes the activity.
 */
package login.handlers;

import com.android.tbding.module.login.PhoneBindingActivity;

import app.lifecycle.BaseActionHandler;

public class PhoneBindingCloseListener extends BaseActionHandler {

    public final PhoneBindingActivity activity;

    public PhoneBindingCloseListener(PhoneBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        activity.finish();
    }
}
