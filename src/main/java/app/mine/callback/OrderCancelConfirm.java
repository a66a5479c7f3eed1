/*
 * Confirm callback that cancels the order shown on the detail page.
 */
package app.mine.callback;

import com.android.tbding.module.login.model.UserInfo;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

public class OrderCancelConfirm implements ConfirmDialog.ConfirmCallback {
    public final OrderCancelClick listener;

    public OrderCancelConfirm(OrderCancelClick orderCancelClickListener) {
        listener = orderCancelClickListener;
    }

    @Override
    public void onConfirm() {
        // The order number is the trimmed tv_order_no text, which OrderDetailLoadCallback fills
        // from the loaded detail; the current user's id goes with it, and OrderCancelCallback
        // handles the returned state.
        UserInfo info = AccountUtils.getUserInfo();

        //取消订单
        OrderHttpUtil.cancelOrder(
                listener.activity.tv_order_no.getText().toString().trim(),
                info.getId(), new OrderCancelCallback(this));
    }

    /**
     * Declining leaves the order unchanged.
     */
    @Override
    public void onCancel() {

    }
}
