/*
 * Result callback for a confirmed order: it forwards each returned status, unchanged, to the
 * holder reached through the confirm listener's owner, and it keeps no state of its own.
 */
package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

public class ConfirmOrderResultCallback implements OrderHttpUtil.ResultCallback {
    public final ConfirmOrderConfirmListener owner;

    public ConfirmOrderResultCallback(ConfirmOrderConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Updates the row from the server result, passing the row's current status text alongside.
     */
    @Override
    public void onResult(int status) {
        OrderAdapter.OrderViewHolder.updateStatusOf(owner.owner.holder, owner.owner.holder.title, status);
    }
}
