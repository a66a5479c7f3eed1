/*
 * Asks the user to confirm before accepting the commission change on an order row. Confirming runs
 * AcceptOrderConfirmListener, and the dialog is shown with OrderAdapter.getActionCallback under
 * OrderAdapter.TAG.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

public class AcceptOrderClickListener implements View.OnClickListener {
    public final OrderAdapter.OrderViewHolder holder;

    public AcceptOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否接受？", new AcceptOrderConfirmListener(this))
                .show(OrderAdapter.getActionCallback(holder.orderAdapter), OrderAdapter.TAG);
    }
}
