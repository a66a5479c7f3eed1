/*
 * Asks for confirmation before deleting an order; the clicked view goes into
 * DeleteOrderDialogCallback so the action listener later receives that same view.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

/**
 * 功 能：删除订单点击监听器
 */
public class DeleteOrderClickListener implements View.OnClickListener {

    public final OrderAdapter.OrderViewHolder holder;


    public DeleteOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }


    /**
     * Shown on the adapter's FragmentManager under OrderAdapter.TAG, like the cancel dialog.
     */
    @Override
    public void onClick(View v) {

        ConfirmDialog.newInstance("是否删除订单？", new DeleteOrderDialogCallback(this, v)).show(OrderAdapter.getActionCallback(this.holder.orderAdapter), OrderAdapter.TAG);
    }
}
