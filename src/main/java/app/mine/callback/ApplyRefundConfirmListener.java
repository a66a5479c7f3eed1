/*
 * Confirm-dialog callback on the order detail page that requests a refund; the returned status
 * goes to an ApplyRefundResultCallback holding this listener, which leads back to the same
 * activity.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

public class ApplyRefundConfirmListener implements ConfirmDialog.ConfirmCallback {
    /**
     * Detail activity that supplies the order number and later receives the status refresh.
     */
    public final OrderDetailActivity activity;

    public ApplyRefundConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The order number is taken from the displayed text, trimmed. Confirming runs applyRefund;
        // dismissing does nothing.
        final String orderNo = activity.tv_order_no.getText().toString().trim();
        AccountUtils.getUserInfo();
        OrderHttpUtil.applyRefund(orderNo, new ApplyRefundResultCallback(this));
    }

    @Override
    public void onCancel() {
    }
}
