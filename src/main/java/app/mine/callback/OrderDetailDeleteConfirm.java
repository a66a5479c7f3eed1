/*
 * Confirm callback that deletes the current order.
 */
package app.mine.callback;

import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.common.util.AccountUtils;
import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;

public class OrderDetailDeleteConfirm implements ConfirmDialog.ConfirmCallback {
    public final OrderDetailDeleteClick listener;

    public OrderDetailDeleteConfirm(OrderDetailDeleteClick listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        // Unlike the cancel path, the order number comes from OrderDetailActivity.getOrderNo
        // rather than the displayed text; the user's id and the constant -1 go with it, and the
        // returned code is passed to onOrderDeleted.
        UserInfo info = AccountUtils.getUserInfo();
        //删除订单
        OrderHttpUtil.deleteOrder(OrderDetailActivity.getOrderNo(listener.activity),
                info.getId(), -1, code -> {
                    // Called once the order is deleted; the activity's onOrderDeleted posts the
                    // change and closes.
                    listener.activity.onOrderDeleted(code);
                });
    }

    /**
     * Declining sends no request.
     */
    @Override
    public void onCancel() {

    }
}
