/*
 * Title bar handler for the confirm-order screen that overrides only onPrepare, the left icon
 * hook; the other three title actions stay no-ops inherited from BaseActionHandler.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.ConfirmOrderActivity;

/**
 * The title bar back icon closes the confirm-order screen after the parent handling.
 */
public class ConfirmOrderBackCallback extends BaseActionHandler {
    public final ConfirmOrderActivity activity;

    public ConfirmOrderBackCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }
}
