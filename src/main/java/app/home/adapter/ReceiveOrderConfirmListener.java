package app.home.adapter;

import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;
import app.common.util.AccountUtils;

public class ReceiveOrderConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final ReceiveOrderClickListener owner;

    public ReceiveOrderConfirmListener(ReceiveOrderClickListener owner) {
        this.owner = owner;
    }

    /**
     * Sends takeOrder with this row's trimmed order number and the current user id.
     * ReceiveOrderCallback applies the result.
     */
    @Override
    public void onConfirm() {
        OrderHttpUtil.takeOrder(owner.holder.orderNoView.getText().toString().trim(), AccountUtils.getUserInfo().getId(),
                new ReceiveOrderCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
