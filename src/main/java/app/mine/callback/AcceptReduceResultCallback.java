/*
 * Result callback for accepting a reduced commission on the order detail page. Like the raise
 * callback, it walks from the PriceChangeAcceptConfirmListener to that listener's owner to reach
 * the activity, reading its title and order number when the result arrives.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.mine.callback2.OrderHttpUtil;

import app.event.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the result of acceptReduceCommission started from PriceChangeAcceptConfirmListener.
 */
public class AcceptReduceResultCallback implements OrderHttpUtil.ResultCallback {
    /**
     * Confirm listener whose owner holds the activity to refresh.
     */
    public final PriceChangeAcceptConfirmListener owner;

    public AcceptReduceResultCallback(PriceChangeAcceptConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result) {
        // Redraws the status under the current page title, then hands the same order number and
        // result on as an OrderStatusEvent.
        OrderDetailActivity.refreshStatus(this.owner.owner.activity, OrderDetailActivity.getPageTitle(this.owner.owner.activity), result);
        EventBus.getDefault().post(new OrderStatusEvent(OrderDetailActivity.getOrderNo(this.owner.owner.activity), result));
    }
}
