/*
 * Confirm-dialog callback whose confirm sends the order number and the current user's id to
 * OrderHttpUtil.rejectOrder, with a result callback bound to this listener.
 */
package app.mine.callback;

import app.common.util.AccountUtils;

import app.lifecycle.ConfirmDialog;

import app.mine.callback2.OrderHttpUtil;

/**
 * Confirmation step of order rejection. On confirm it rejects the order shown on the page.
 */
public class OrderRejectConfirmListener implements ConfirmDialog.ConfirmCallback {
    /**
     * Click listener whose activity supplies the order number.
     */
    public final OrderRejectClickListener owner;

    public OrderRejectConfirmListener(OrderRejectClickListener owner) {
        this.owner = owner;
    }

    /**
     * Cancelling sends no request.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The order number is taken from the on-screen text and trimmed.
        OrderHttpUtil.rejectOrder(this.owner.activity.tv_order_no.getText().toString().trim(), AccountUtils.getUserInfo().getId(), new OrderRejectResultCallback(this));
    }
}
