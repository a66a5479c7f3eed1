/*
 * Handles the result of an order-taking request set up by OrderDetailAcceptDialogCallback,
 * reaching the detail page through callback.parent.activity. The refresh comes before the event
 * post, and both use the title and order number the activity holds when the result arrives.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.event.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

import app.mine.callback2.OrderHttpUtil;

public class TakeOrderResultCallback implements OrderHttpUtil.ResultCallback {
    public final OrderDetailAcceptDialogCallback callback;

    @Override
    public void onResult(int position) {
        // position is the new status, used both for the page refresh and for the OrderStatusEvent
        // sent with the order number.
        OrderDetailActivity.refreshStatus(callback.parent.activity, OrderDetailActivity.getPageTitle(callback.parent.activity), position);
        EventBus.getDefault().post(new OrderStatusEvent(OrderDetailActivity.getOrderNo(callback.parent.activity), position));
    }

    public TakeOrderResultCallback(OrderDetailAcceptDialogCallback callback) {
        this.callback = callback;
    }
}
