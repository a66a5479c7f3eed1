/*
 * Opens a "是否拒绝？" confirmation for an order row. RejectOrderConfirmListener then declines a
 * commission change, unlike RefuseOrderClickListener, which rejects the order itself.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

public class RejectOrderClickListener implements View.OnClickListener {
    public final OrderAdapter.OrderViewHolder holder;

    public RejectOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否拒绝？", new RejectOrderConfirmListener(this))
                .show(OrderAdapter.getActionCallback(holder.orderAdapter), OrderAdapter.TAG);
    }
}
