/*
 * Receives the server's new state after a refund is refused, writes it into the order row captured
 * at tap time, and redraws the order list through adapterOf.
 */
package app.homepage;

import com.android.tbding.module.mine.model.OrderDetailModel;

import app.mine.callback2.OrderHttpUtil;

public class RefundRefuseCallback implements OrderHttpUtil.ResultCallback {

    public final OrderListFragment owner;
    public final OrderDetailModel model;


    public RefundRefuseCallback(OrderListFragment owner, OrderDetailModel model) {
        this.owner = owner;
        this.model = model;
    }


    @Override
    public void onResult(int state) {
        model.setState(state);
        OrderListFragment.adapterOf(owner).notifyDataSetChanged();
    }
}
