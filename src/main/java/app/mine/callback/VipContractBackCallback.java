/*
 * Closes VipContractActivity when BaseActionHandler's onPrepare hook fires, after the base
 * handling runs, without setting a result.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.VipContractActivity;

import app.lifecycle.BaseActionHandler;

public class VipContractBackCallback extends BaseActionHandler {
    public final VipContractActivity activity;

    public VipContractBackCallback(VipContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }
}
