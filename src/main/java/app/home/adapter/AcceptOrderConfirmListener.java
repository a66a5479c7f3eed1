/*
 * Runs when the user confirms the accept dialog opened by AcceptOrderClickListener. It sends one
 * commission request for the row's order and the signed-in user, and a callback object receives
 * the reply. Cancelling sends nothing.
 */
package app.home.adapter;

import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.login.model.UserInfo;

import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;
import app.common.util.AccountUtils;

/**
 * Chooses the request from the row's status text. TITLES[0] sends acceptReduceCommission and
 * TITLES[1] sends acceptRaiseCommission.
 */
public class AcceptOrderConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final AcceptOrderClickListener owner;

    public AcceptOrderConfirmListener(AcceptOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // The order number is read from the row's text at confirm time, so it is whatever the row
        // shows then, with surrounding whitespace trimmed.
        String orderNo = owner.holder.orderNoView.getText().toString().trim();
        // The user id comes from the current account, not from the row.
        UserInfo userInfo = AccountUtils.getUserInfo();
        if (owner.holder.title.equalsIgnoreCase(MyOrderActivity.TITLES[0])) {
            OrderHttpUtil.acceptReduceCommission(orderNo, userInfo.getId(), new AcceptPriceCutCallback(this));
        } else if (owner.holder.title.equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
            OrderHttpUtil.acceptRaiseCommission(orderNo, userInfo.getId(), new AcceptPriceRaiseCallback(this));
        }
    }

    @Override
    public void onCancel() {

    }
}
