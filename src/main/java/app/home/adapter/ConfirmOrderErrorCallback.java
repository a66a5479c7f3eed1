package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

public class ConfirmOrderErrorCallback implements OrderHttpUtil.ResultCallback {
    public final AcceptOrderConfirmListener owner;

    public ConfirmOrderErrorCallback(AcceptOrderConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the status returned by getOrderDetail to the row that started the request.
     */
    @Override
    public void onResult(int status) {
        OrderAdapter.OrderViewHolder.updateStatusOf(owner.owner.holder, owner.owner.holder.title, status);
    }
}
