/*
 * Shows a confirmation dialog when a row's cancel button is clicked; confirming it hands over to
 * CancelOrderDialogCallback, which sends the cancel request.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

/**
 * 功 能：取消订单点击监听器
 */
public class CancelOrderClickListener implements View.OnClickListener {

    public final OrderAdapter.OrderViewHolder holder;


    public CancelOrderClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }


    /**
     * The dialog is shown on the adapter's FragmentManager under OrderAdapter.TAG.
     */
    @Override
    public void onClick(View v) {
//点击取消
        ConfirmDialog.newInstance("是否取消订单？", new CancelOrderDialogCallback(this)).show(OrderAdapter.getActionCallback(holder.orderAdapter), OrderAdapter.TAG);
    }

}
