package app.mine.callback;

import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.common.util.AccountUtils;

import app.lifecycle.ConfirmDialog;

import app.mine.callback2.OrderHttpUtil;

/**
 * Picks the request from the page title that was opened.
 */
public class OrderAcceptDialogCallback implements ConfirmDialog.ConfirmCallback {

    public final OrderAcceptClickListener owner;

    public OrderAcceptDialogCallback(OrderAcceptClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        String orderNo = this.owner.activity.tv_order_no.getText().toString().trim();
        UserInfo user = AccountUtils.getUserInfo();
        String title = OrderDetailActivity.getPageTitle(this.owner.activity);
        String str = MyOrderActivity.TITLES[0];
        // Titles are compared ignoring case. The first tab sends receiveOrder (accept the
        // seller's reduction) and the second sends getOrderDetail (accept the buyer's raise).
        if (title.equalsIgnoreCase(str)) {
            OrderHttpUtil.acceptReduceCommission(orderNo, user.getId(),new OrderAcceptApiCallback(this));
        } else if (OrderDetailActivity.getPageTitle(this.owner.activity).equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
            OrderHttpUtil.acceptRaiseCommission(orderNo, user.getId(),new OrderRejectApiCallback(this));
        }
    }
}
