/*
 * Confirm-dialog callback on the order detail page that starts the accept-refund request; the
 * request's status goes to an AcceptRefundResultCallback that keeps this listener so it can reach
 * the activity again.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

public class AcceptRefundConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final OrderDetailActivity activity;

    public AcceptRefundConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The order number comes from the displayed text, trimmed. Confirming runs acceptRefund,
        // whose status result refreshes the page.
        final String orderNo = activity.tv_order_no.getText().toString().trim();
        AccountUtils.getUserInfo();
        OrderHttpUtil.acceptRefund(orderNo, new AcceptRefundResultCallback(this));
    }

    /**
     * Dismissing the dialog sends no request and leaves the page as it is.
     */
    @Override
    public void onCancel() {
    }
}
