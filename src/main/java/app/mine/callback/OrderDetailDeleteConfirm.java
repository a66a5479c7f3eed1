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
        // getUserInfo must return a user, since its id is sent with the order number.
        UserInfo info = AccountUtils.getUserInfo();
        //删除订单
        OrderHttpUtil.checkOrderStatus(OrderDetailActivity.getOrderNo(listener.activity),
                info.getId(), -1, code -> {
                    // The result code from the request is passed straight to the activity's
                    // onOperationDone.
                    listener.activity.onOperationDone(code);
                });
    }

    @Override
    public void onCancel() {

    }
}
