/*
 * Opens a "是否接单？" confirmation for an order row. Confirming runs ReceiveOrderConfirmListener,
 * which sends takeOrder, and the dialog is shown with OrderAdapter.getActionCallback under
 * OrderAdapter.TAG.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

public class ReceiveOrderClickListener implements View.OnClickListener {
    public final OrderAdapter.OrderViewHolder holder;

    public ReceiveOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否接单？", new ReceiveOrderConfirmListener(this))
                .show(OrderAdapter.getActionCallback(holder.orderAdapter), OrderAdapter.TAG);
    }
}
