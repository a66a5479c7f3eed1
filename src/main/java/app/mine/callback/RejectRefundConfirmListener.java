/*
 * Confirm callback for rejecting a refund on the detail page: confirming sends rejectRefund with
 * the displayed order number, and RejectRefundResultCallback later refreshes the same activity
 * through this listener's activity field. No user id goes with this request.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

public class RejectRefundConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final OrderDetailActivity activity;

    public RejectRefundConfirmListener(OrderDetailActivity listener) {
        activity = listener;
    }

    @Override
    public void onConfirm() {
        // The order number is read from the displayed text and trimmed, so the load callback must
        // have filled it in already.
        String orderNo = activity.tv_order_no.getText().toString().trim();
        AccountUtils.getUserInfo();
        // Confirming rejects the refund. The result callback then refreshes the page status.
        OrderHttpUtil.rejectRefund(orderNo,
                new RejectRefundResultCallback(this));
    }

    /**
     * Cancelling sends no request and leaves the page unchanged.
     */
    @Override
    public void onCancel() {

    }
}
