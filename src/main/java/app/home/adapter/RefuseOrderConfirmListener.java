package app.home.adapter;

import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;
import app.common.util.AccountUtils;

public class RefuseOrderConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final RefuseOrderClickListener owner;

    public RefuseOrderConfirmListener(RefuseOrderClickListener owner) {
        this.owner = owner;
    }

    /**
     * On confirm, sends rejectOrder with the row's trimmed order number and the current user
     * id. RefuseOrderResultCallback receives the result.
     */
    @Override
    public void onConfirm() {
        OrderHttpUtil.rejectOrder(owner.holder.orderNoView.getText().toString().trim(), AccountUtils.getUserInfo().getId(),
                new RefuseOrderResultCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
