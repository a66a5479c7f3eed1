/*
 * Finishes a refund rejection begun by RejectRefundConfirmListener: the state from the request is
 * applied to the page held in callback.activity, using the title and order number the page holds
 * when the result arrives.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.event.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

import app.mine.callback2.OrderHttpUtil;

/**
 * 改变状态回调
 */
public class RejectRefundResultCallback implements OrderHttpUtil.ResultCallback {
    /**
     * Confirm listener that sent the request; only its activity field is read.
     */
    public final RejectRefundConfirmListener callback;

    public RejectRefundResultCallback(RejectRefundConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int state) {
        // Refresh the open detail page first, then broadcast the new state with this order number
        // to any event subscriber.
        OrderDetailActivity.refreshStatus(this.callback.activity,
                OrderDetailActivity.getPageTitle(this.callback.activity),
                state);
        EventBus.getDefault().post(new OrderStatusEvent(OrderDetailActivity.getOrderNo(this.callback.activity), state));
    }
}
