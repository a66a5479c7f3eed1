/*
 * Receives the new state after an order is cancelled, updates the order detail page and broadcasts
 * the change.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.event.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

import app.mine.callback2.OrderHttpUtil;

/**
 * 取消状态回调
 */
public class OrderCancelCallback implements OrderHttpUtil.ResultCallback {
    public final OrderCancelConfirm listener;

    public OrderCancelCallback(OrderCancelConfirm orderCancelConfirm) {
        listener = orderCancelConfirm;
    }

    @Override
    public void onResult(int state) {
        // The activity is reached through OrderCancelConfirm and then OrderCancelClick;
        // refreshStatus takes the page title plus the state returned here.
        OrderDetailActivity.refreshStatus(listener.listener.activity,
                OrderDetailActivity.getPageTitle(listener.listener.activity),
                state);
        // The order number and new state go out over EventBus so other subscribers can update the
        // same order.
        EventBus.getDefault().post(new OrderStatusEvent(OrderDetailActivity.getOrderNo(listener.listener.activity), state));
    }
}
