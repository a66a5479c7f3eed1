/*
 * Result callback bound to an accept-order confirm listener; each result updates the view holder
 * of that listener's owner.
 */
package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

public class AcceptPriceCutCallback implements OrderHttpUtil.ResultCallback {
    public final AcceptOrderConfirmListener owner;

    public AcceptPriceCutCallback(AcceptOrderConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the status returned by acceptReduceCommission to the row that started the request.
     */
    @Override
    public void onResult(int status) {
        // The status goes to updateStatusOf unchanged, together with the holder's title, so that
        // method decides how the row shows it.
        OrderAdapter.OrderViewHolder.updateStatusOf(owner.owner.holder, owner.owner.holder.title, status);
    }
}
