/*
 * Action handler bound to one activity: in onPrepare it lets the base class run its step first and
 * then finishes that activity.
 */
package app.core.base.ui;

import android.app.Activity;

import app.lifecycle.BaseActionHandler;

/**
 * Title bar back icon: closes the screen.
 */
public class BackClickListener extends BaseActionHandler {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
