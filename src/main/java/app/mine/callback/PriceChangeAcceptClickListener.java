/*
 * Taps on the accept button show a confirm dialog through the activity's support fragment manager;
 * PriceChangeAcceptConfirmListener, created fresh for each tap, sends the request.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.ConfirmDialog;

/**
 * Asks the user to confirm before the order on the detail page is accepted.
 */
public class PriceChangeAcceptClickListener implements View.OnClickListener {
    /**
     * Public so the confirm listener can read the order number view through owner.activity.
     */
    public final OrderDetailActivity activity;

    public PriceChangeAcceptClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The log tag doubles as the dialog's fragment tag.
        ConfirmDialog.newInstance("是否接受？", new PriceChangeAcceptConfirmListener(this)).show(this.activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
