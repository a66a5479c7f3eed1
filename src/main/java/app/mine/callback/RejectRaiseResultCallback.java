/*
 * Receives the status returned by the reject-raise request that PriceChangeRejectConfirmListener
 * sent, reaching the detail page through owner.host.activity; the title and order number are
 * looked up at that moment, not when the request went out.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.event.OrderStatusEvent;
import app.mine.callback2.OrderHttpUtil;
import org.greenrobot.eventbus.EventBus;

public class RejectRaiseResultCallback implements OrderHttpUtil.ResultCallback {
    /**
     * Confirm listener that sent the request.
     */
    public final PriceChangeRejectConfirmListener owner;

    public RejectRaiseResultCallback(PriceChangeRejectConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the detail page with the new status first. It then posts the status on the
     * EventBus, keyed by order number, for any subscriber tracking that order.
     */
    @Override
    public void onResult(int status) {
        OrderDetailActivity.refreshStatus(owner.host.activity, OrderDetailActivity.getPageTitle(owner.host.activity), status);
        EventBus.getDefault().post(new OrderStatusEvent(OrderDetailActivity.getOrderNo(owner.host.activity), status));
    }
}
