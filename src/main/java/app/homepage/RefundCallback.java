/*
 * Receives the server's new state after a refund is requested, writes it into the order row
 * captured at tap time, and redraws the order list through adapterOf.
 */
package app.homepage;

import com.android.tbding.module.mine.model.OrderDetailModel;

import app.mine.callback2.OrderHttpUtil;

/**
 * 申请退货回调
 */
public class RefundCallback implements OrderHttpUtil.ResultCallback {

    public final OrderListFragment owner;
    public final OrderDetailModel model;

    public RefundCallback(OrderListFragment fragment, OrderDetailModel model) {
        this.owner = fragment;
        this.model = model;
    }


    @Override
    public void onResult(int state) {
        model.setState(state);
        OrderListFragment.adapterOf(owner).notifyDataSetChanged();
    }
}
