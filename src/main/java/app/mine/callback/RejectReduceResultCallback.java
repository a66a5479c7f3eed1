/*
 * Applies the outcome of a reject-reduce request: the result integer is used unchanged as the new
 * status, and the activity is reached through the confirm listener's host chain, so it is the page
 * the reject dialog was opened from.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.mine.callback2.OrderHttpUtil;

import app.event.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the result of rejectReduceCommission started from PriceChangeRejectConfirmListener.
 */
public class RejectReduceResultCallback implements OrderHttpUtil.ResultCallback {
    /**
     * Confirm listener that started the request; its host holds the activity.
     */
    public final PriceChangeRejectConfirmListener owner;

    public RejectReduceResultCallback(PriceChangeRejectConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result) {
        // Redraws the status under the current page title, then hands the same order number and
        // result on as an OrderStatusEvent.
        OrderDetailActivity.refreshStatus(this.owner.host.activity, OrderDetailActivity.getPageTitle(this.owner.host.activity), result);
        EventBus.getDefault().post(new OrderStatusEvent(OrderDetailActivity.getOrderNo(this.owner.host.activity), result));
    }
}
