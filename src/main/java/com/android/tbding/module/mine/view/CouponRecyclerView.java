/*
 * Shows a list of VIP models in a RecyclerView that creates its own VipAdapter and item decoration
 * when it is inflated from XML. The host passes in a click callback and the list, and both are
 * handed on to that adapter.
 */
package com.android.tbding.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.order.OrderItemDecoration;
import app.mine.vip.VipAdapter;
import app.mine.vip.VipItemClickCallback;
import app.lifecycle.Typed;

import com.android.tbding.module.mine.model.VipListModel;

import java.util.List;

public final class CouponRecyclerView extends RecyclerView {
    public VipAdapter adapter;

    public CouponRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.adapter = new VipAdapter();
        setAdapter(this.adapter);
        addItemDecoration(new OrderItemDecoration());
    }

    public final void setListener(VipItemClickCallback listener) {
        adapter.setListener(listener);
    }

    public final void setVipList(List<VipListModel> vipList) {
        // The double cast views the same list as Typed items without copying it, and
        // notifyDataSetChanged then redraws every row.
        adapter.setItems((List<Typed>) (List) vipList);
        adapter.notifyDataSetChanged();
    }
}
