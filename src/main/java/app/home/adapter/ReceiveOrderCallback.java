package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

public class ReceiveOrderCallback implements OrderHttpUtil.ResultCallback {
    public final ReceiveOrderConfirmListener owner;

    public ReceiveOrderCallback(ReceiveOrderConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the status returned by takeOrder to the row that started the request.
     */
    @Override
    public void onResult(int status) {
        OrderAdapter.OrderViewHolder.updateStatusOf(owner.owner.holder, owner.owner.holder.title, status);
    }
}
