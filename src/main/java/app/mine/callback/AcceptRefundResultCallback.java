/*
 * Status callback for the accept-refund request; it reaches the detail activity through the
 * confirm listener and reads the page title and order number from it when the result arrives.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.mine.callback2.OrderHttpUtil;
import app.event.OrderStatusEvent;

public class AcceptRefundResultCallback implements OrderHttpUtil.ResultCallback {
    /**
     * Confirm listener whose activity both the refresh and the event use.
     */
    public final AcceptRefundConfirmListener listener;

    public AcceptRefundResultCallback(AcceptRefundConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResult(int newStatus) {
        // The page is refreshed first, then the new status is broadcast with the order number for
        // other screens.
        OrderDetailActivity.refreshStatus(listener.activity, listener.activity.getPageTitle(),
                newStatus);
        EventBus.getDefault().post(new OrderStatusEvent(listener.activity.getOrderNo(), newStatus));
    }

}
