/*
 * Passes a click on an order row to the holder's actionListener and does nothing when none is set.
 */
package app.home.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final OrderAdapter.OrderViewHolder holder;

    public ItemClickListener(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.actionListener != null) {
            // The position is read at click time and is RecyclerView.NO_POSITION (-1) while the
            // row has none.
            holder.actionListener.onOrderAction(holder.getAdapterPosition(), v);
        }
    }
}
