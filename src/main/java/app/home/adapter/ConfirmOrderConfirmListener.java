package app.home.adapter;

import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;
import app.common.util.AccountUtils;

public class ConfirmOrderConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final ConfirmOrderClickListener owner;

    public ConfirmOrderConfirmListener(ConfirmOrderClickListener owner) {
        this.owner = owner;
    }

    /**
     * Sends confirmOrder with this row's trimmed order number and user id.
     * ConfirmOrderResultCallback applies the returned status to the row.
     */
    @Override
    public void onConfirm() {
        OrderHttpUtil.confirmOrder(owner.holder.orderNoView.getText().toString().trim(),
                AccountUtils.getUserInfo().getId(), new ConfirmOrderResultCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
