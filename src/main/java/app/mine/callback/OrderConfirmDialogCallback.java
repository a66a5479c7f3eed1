/*
 * Answers the order confirmation dialog. Cancel does nothing, while confirm calls
 * OrderHttpUtil.confirmOrder with the current user's id and passes the outcome to
 * OrderConfirmApiCallback.
 */
package app.mine.callback;

import app.common.util.AccountUtils;

import app.lifecycle.ConfirmDialog;

import app.mine.callback2.OrderHttpUtil;

public class OrderConfirmDialogCallback implements ConfirmDialog.ConfirmCallback {
    public final OrderConfirmClickListener owner;

    public OrderConfirmDialogCallback(OrderConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The order number is read from the trimmed tv_order_no text, so surrounding spaces never
        // reach the request.
        OrderHttpUtil.confirmOrder(this.owner.activity.tv_order_no.getText().toString().trim(), AccountUtils.getUserInfo().getId(), new OrderConfirmApiCallback(this));
    }
}
