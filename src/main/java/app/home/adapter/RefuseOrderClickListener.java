/*
 * Opens a "是否拒绝订单？" confirmation for an order row. On confirm, RefuseOrderConfirmListener sends
 * rejectOrder for the whole order, and the dialog is shown like the other order dialogs.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

public class RefuseOrderClickListener implements View.OnClickListener {
    public final OrderAdapter.OrderViewHolder holder;

    public RefuseOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否拒绝订单？", new RefuseOrderConfirmListener(this))
                .show(OrderAdapter.getActionCallback(holder.orderAdapter), OrderAdapter.TAG);
    }
}
