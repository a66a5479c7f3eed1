/*
 * Counterpart of the price cut callback for a rejected raise: the same two-step owner chain leads
 * to the row holder, whose stored title is reused while only the status changes.
 */
package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

public class RejectPriceRaiseCallback implements OrderHttpUtil.ResultCallback {
    public final RejectOrderConfirmListener owner;

    public RejectPriceRaiseCallback(RejectOrderConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the status returned by rejectRaiseCommission to the row that started the request.
     */
    @Override
    public void onResult(int status) {
        OrderAdapter.OrderViewHolder.updateStatusOf(owner.owner.holder, owner.owner.holder.title, status);
    }
}
