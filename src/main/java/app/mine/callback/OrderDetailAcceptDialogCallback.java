/*
 * On confirmation, sends the take-order request for the order number on screen and the current
 * user's id. TakeOrderResultCallback, built around this callback, handles the response.
 */
package app.mine.callback;

import app.common.util.AccountUtils;

import app.lifecycle.ConfirmDialog;

import app.mine.callback2.OrderHttpUtil;

public class OrderDetailAcceptDialogCallback implements ConfirmDialog.ConfirmCallback {
    public final OrderDetailAcceptClickListener parent;

    public OrderDetailAcceptDialogCallback(OrderDetailAcceptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // The order number is read from the tv_order_no text at confirm time and trimmed, so
        // surrounding spaces on screen are not sent.
        OrderHttpUtil.takeOrder(parent.activity.tv_order_no.getText().toString().trim(), AccountUtils.getUserInfo().getId(), new TakeOrderResultCallback(this));
    }

    @Override
    public void onCancel() {
    }
}
