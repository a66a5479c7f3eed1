package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

public class OrderDetailRefreshCallback implements ConfirmDialog.ConfirmCallback {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshCallback(OrderDetailActivity listener) {
        activity = listener;
    }

    @Override
    public void onConfirm() {
        // The order number is read from the displayed text and trimmed, so the load callback must
        // have filled it in already.
        String orderNo = activity.tv_order_no.getText().toString().trim();
        AccountUtils.getUserInfo();
        // Confirming finishes the order. The result callback then refreshes the page status.
        OrderHttpUtil.rejectRefund(orderNo,
                new OrderDetailStatusCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
