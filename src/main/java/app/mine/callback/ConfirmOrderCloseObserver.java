package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.ConfirmOrderActivity;

/**
 * Cancelling the dialog closes the confirm-order screen after the parent handling.
 */
public class ConfirmOrderCloseObserver extends BaseActionHandler {
    public final ConfirmOrderActivity activity;

    public ConfirmOrderCloseObserver(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }
}
