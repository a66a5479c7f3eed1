/*
 * Receives the integer status of an order request and applies it to the order list row reached
 * through the RefuseOrderConfirmListener it was built with.
 */
package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

/**
 * 功 能：订单状态回调器
 */
public class RefuseOrderResultCallback implements OrderHttpUtil.ResultCallback {

    public final RefuseOrderConfirmListener listener;


    public RefuseOrderResultCallback(RefuseOrderConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int state) {

        // The holder is looked up when the result arrives, not when the callback is built.
        OrderAdapter.OrderViewHolder holder = this.listener.owner.holder;

        // Redraws the row behind the listener's owner with the returned state and the remembered
        // title.
        OrderAdapter.OrderViewHolder.updateStatusOf(holder, holder.title, state);
    }
}
