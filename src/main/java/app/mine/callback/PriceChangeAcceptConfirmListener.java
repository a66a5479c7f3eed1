/*
 * On confirm, reads the displayed order number and the logged-in user's id, then sends one of two
 * accept requests through OrderHttpUtil. The matching result callback receives this listener and
 * reaches the detail page through owner.activity.
 */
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
public class PriceChangeAcceptConfirmListener implements ConfirmDialog.ConfirmCallback {

    public final PriceChangeAcceptClickListener owner;

    public PriceChangeAcceptConfirmListener(PriceChangeAcceptClickListener owner) {
        this.owner = owner;
    }

    /**
     * Cancelling sends no request.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Read when the user confirms and trimmed of outer spaces; an empty view yields an empty
        // order number, which is not rejected here.
        String orderNo = this.owner.activity.tv_order_no.getText().toString().trim();
        UserInfo user = AccountUtils.getUserInfo();
        String title = OrderDetailActivity.getPageTitle(this.owner.activity);
        String str = MyOrderActivity.TITLES[0];
        // Titles are compared ignoring case. The first tab sends acceptReduceCommission (accept the
        // seller's reduction) and the second sends acceptRaiseCommission (accept the buyer's raise).
        if (title.equalsIgnoreCase(str)) {
            // If the title matches neither entry, no request is sent and no callback runs.
            OrderHttpUtil.acceptReduceCommission(orderNo, user.getId(),new AcceptReduceResultCallback(this));
        } else if (OrderDetailActivity.getPageTitle(this.owner.activity).equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
            OrderHttpUtil.acceptRaiseCommission(orderNo, user.getId(),new AcceptRaiseResultCallback(this));
        }
    }
}
