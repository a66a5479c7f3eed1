/*
 * Forwards a click on a row's refund accept button to the row's OnOrderActionListener with the
 * current adapter position and the clicked view, and does nothing when no listener was set.
 */
package app.home.adapter;

import android.view.View;

/**
 * 功 能：接受退货退款点击监听器
 */
public class OrderRefundAcceptClickListener implements View.OnClickListener {

    public final OrderAdapter.OrderViewHolder holder;


    public OrderRefundAcceptClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {

        OrderAdapter.OrderViewHolder holder = this.holder;
        OrderAdapter.OnOrderActionListener listener = holder.actionListener;

        if (listener != null) {

            listener.onOrderAction(holder.getAdapterPosition(), v);
        }
    }
}
