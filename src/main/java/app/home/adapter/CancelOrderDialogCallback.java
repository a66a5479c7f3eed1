/*
 * Sends the cancel request once the user confirms the cancel dialog. The order id is read back
 * from the row's order number text, the current user's id comes from AccountUtils, and
 * OrderStatusCallback applies the returned state to the row.
 */
package app.home.adapter;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

/**
 * 功 能：取消订单对话框回调器
 */
public class CancelOrderDialogCallback implements ConfirmDialog.ConfirmCallback {

    public final CancelOrderClickListener clickListener;


    public CancelOrderDialogCallback(CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {

        // OrderViewHolder.bind puts the model id into this view, so its trimmed text is the order
        // id.
        String orderId = this.clickListener.holder.orderNoView.getText().toString().trim();

        OrderHttpUtil.cancelOrder(orderId, AccountUtils.getUserInfo().getId(), new OrderStatusCallback(this));
    }

    /**
     * Dismissing the dialog sends no request and leaves the row unchanged.
     */
    @Override
    public void onCancel() {

    }
}
