package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.OpenVIPActivity;

/**
 * Cancelling the dialog closes the VIP screen after the parent handling.
 */
public class OpenVIPCloseObserver extends BaseActionHandler {

    public final OpenVIPActivity activity;

    public OpenVIPCloseObserver(OpenVIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        this.activity.finish();
    }
}
