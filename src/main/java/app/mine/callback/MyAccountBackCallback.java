/*
 * Closes MyAccountActivity when BaseActionHandler's onPrepare hook fires, after the base handling
 * runs, without setting a result.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.MyAccountActivity;

import app.lifecycle.BaseActionHandler;

public class MyAccountBackCallback extends BaseActionHandler {
    public final MyAccountActivity activity;

    public MyAccountBackCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }
}
