/*
 * Title bar handler for the VIP screen; only onPrepare, the left icon hook, is overridden, so the
 * other title actions do nothing.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.OpenVIPActivity;

/**
 * The back icon closes the VIP screen after the parent handling.
 */
public class OpenVipBackCallback extends BaseActionHandler {

    public final OpenVIPActivity activity;

    public OpenVipBackCallback(OpenVIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }
}
