/*
 * Result callback holding a RejectOrderConfirmListener; the row to redraw is that listener's
 * owner's holder, which is read when the status arrives and passed along with its own stored
 * title.
 */
package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

public class RejectPriceCutCallback implements OrderHttpUtil.ResultCallback {
    public final RejectOrderConfirmListener owner;

    public RejectPriceCutCallback(RejectOrderConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the status returned by rejectReduceCommission to the row that started the request.
     */
    @Override
    public void onResult(int status) {
        OrderAdapter.OrderViewHolder.updateStatusOf(owner.owner.holder, owner.owner.holder.title, status);
    }
}
