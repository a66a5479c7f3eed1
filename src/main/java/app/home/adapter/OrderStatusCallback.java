/*
 * Receives the state returned by the cancel request and applies it to the row that started the
 * request. It walks back through the dialog callback and click listener to the holder, saves the
 * state on the model and redraws the row with the holder's saved title.
 */
package app.home.adapter;

import app.mine.callback2.OrderHttpUtil;

/**
 * 功 能：订单状态回调器
 */
public class OrderStatusCallback implements OrderHttpUtil.ResultCallback {

    public final CancelOrderDialogCallback dialogCallback;


    public OrderStatusCallback(CancelOrderDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }


    @Override
    public void onResult(int state) {

        OrderAdapter.OrderViewHolder holder = this.dialogCallback.clickListener.holder;

        OrderAdapter.OrderViewHolder.updateStatusOf(holder, holder.title, state);
    }
}
