/*
 * Click handler that passes the clicked row's model and its adapter position to a
 * VipItemClickCallback. A null callback makes clicks do nothing.
 */
package app.mine.vip;

import android.view.View;

import com.android.tbding.module.mine.model.VipListModel;

public final class VipClickListener implements View.OnClickListener {

    public final VipViewHolder holder;
    public final VipItemClickCallback listener;
    public final VipListModel model;

    public VipClickListener(VipViewHolder holder, VipItemClickCallback listener, VipListModel model) {
        this.holder = holder;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {

        VipItemClickCallback vipItemClickCallback = listener;
        // The position is read at click time, so it reflects moves since binding. It is
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        if (vipItemClickCallback != null) {
            vipItemClickCallback.onItemClick(model, holder.getAdapterPosition());
        }
    }

}
