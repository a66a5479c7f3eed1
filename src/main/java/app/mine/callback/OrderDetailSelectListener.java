package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import login.handlers.OrderStatusEvent;

import m.b.a.e_2;

import app.mine.callback2.OrderHttpUtil;

public class OrderDetailSelectListener implements OrderHttpUtil.ResultCallback {
    public final OrderDetailAcceptDialogCallback callback;

    @Override
    public void onItemSelected(int position) {
        // position is the new status, used both for the page refresh and for the OrderStatusEvent
        // sent with the order number.
        OrderDetailActivity.refreshStatus(callback.parent.activity, OrderDetailActivity.getPageTitle(callback.parent.activity), position);
        e_2.a().a(new OrderStatusEvent(OrderDetailActivity.getOrderNo(callback.parent.activity), position));
    }

    public OrderDetailSelectListener(OrderDetailAcceptDialogCallback callback) {
        this.callback = callback;
    }
}
