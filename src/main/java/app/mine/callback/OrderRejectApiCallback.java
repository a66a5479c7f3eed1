package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.mine.callback2.OrderHttpUtil;

import app.event.OrderStatusEvent;

import m.b.a.e_2;

/**
 * Handles the result of calculateOrderAmount started from OrderAcceptDialogCallback.
 */
public class OrderRejectApiCallback implements OrderHttpUtil.ResultCallback {
    public final OrderAcceptDialogCallback owner;

    public OrderRejectApiCallback(OrderAcceptDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result) {
        // Redraws the status under the current page title, then hands the same order number and
        // result on as an OrderStatusEvent.
        OrderDetailActivity.refreshStatus(this.owner.owner.activity, OrderDetailActivity.getPageTitle(this.owner.owner.activity), result);
        e_2.a().a(new OrderStatusEvent(OrderDetailActivity.getOrderNo(this.owner.owner.activity), result));
    }
}
