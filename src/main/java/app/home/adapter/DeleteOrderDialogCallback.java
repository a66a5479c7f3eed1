/*
 * After the delete dialog is confirmed, passes the row's position and the clicked delete button to
 * the row's OnOrderActionListener. No request is made here, so the deletion itself is left to that
 * listener.
 */
package app.home.adapter;

import android.view.View;

import app.lifecycle.ConfirmDialog;

/**
 * 功 能：删除订单对话框回调器
 */
public class DeleteOrderDialogCallback implements ConfirmDialog.ConfirmCallback {

    public final DeleteOrderClickListener clickListener;

    public final View view;


    public DeleteOrderDialogCallback(DeleteOrderClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onConfirm() {

        OrderAdapter.OrderViewHolder holder = clickListener.holder;

        OrderAdapter.OnOrderActionListener listener = holder.actionListener;

        if (listener != null) {

            // The position is read when the dialog is confirmed, not when the button was clicked.
            listener.onOrderAction(holder.getAdapterPosition(), view);
        }
    }

    /**
     * Cancelling the dialog does nothing.
     */
    @Override
    public void onCancel() {

    }
}
