/*
 * Opens a "是否确认订单？" confirmation for an order row. Confirming runs ConfirmOrderConfirmListener,
 * and the dialog is shown with OrderAdapter.getActionCallback under OrderAdapter.TAG.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

public class ConfirmOrderClickListener implements View.OnClickListener {
    public final OrderAdapter.OrderViewHolder holder;

    public ConfirmOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否确认订单？", new ConfirmOrderConfirmListener(this))
                .show(OrderAdapter.getActionCallback(holder.orderAdapter), OrderAdapter.TAG);
    }
}
