/*
 * Reject button handler for the order detail page; each tap builds a new confirm dialog and a new
 * PriceChangeRejectConfirmListener bound to this handler.
 */
package app.mine.callback;

import android.view.View;

import app.lifecycle.ConfirmDialog;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

public class PriceChangeRejectClickListener implements View.OnClickListener {
    /**
     * Public so the confirm listener and its result callbacks reach the page as host.activity.
     */
    public final OrderDetailActivity activity;

    public PriceChangeRejectClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the user confirms, and PriceChangeRejectConfirmListener gets the
        // answer. The dialog is tagged with getLogTag().
        ConfirmDialog.newInstance("是否拒绝？", new PriceChangeRejectConfirmListener(this)).show(activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
