/*
 * Reads the order number and the logged-in user's id at confirm time and sends the matching reject
 * request. The first title leads to rejectReduceCommission with RejectReduceResultCallback, the
 * second to rejectRaiseCommission with RejectRaiseResultCallback; both keep this listener and
 * reach the page through host.activity to refresh it and broadcast the new status.
 */
package app.mine.callback;

import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.ConfirmDialog;
import app.mine.callback2.OrderHttpUtil;
import app.common.util.AccountUtils;

/**
 * Runs after the user confirms rejecting a price change on the order detail page. The request
 * sent depends on the page title matched against MyOrderActivity.TITLES.
 */
public class PriceChangeRejectConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final PriceChangeRejectClickListener host;

    public PriceChangeRejectConfirmListener(PriceChangeRejectClickListener host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        // Trimmed text of the order number view as shown when confirm is tapped.
        String orderNo = host.activity.tv_order_no.getText().toString().trim();
        UserInfo userInfo = AccountUtils.getUserInfo();
        // The match ignores case. A title matching neither entry sends no request.
        if (OrderDetailActivity.getPageTitle(host.activity).equalsIgnoreCase(MyOrderActivity.TITLES[0])) {
            OrderHttpUtil.rejectReduceCommission(orderNo, userInfo.getId(), new RejectReduceResultCallback(this));
        } else if (OrderDetailActivity.getPageTitle(host.activity).equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
            OrderHttpUtil.rejectRaiseCommission(orderNo, userInfo.getId(), new RejectRaiseResultCallback(this));
        }
    }

    /**
     * Cancelling sends nothing and leaves the page as it is.
     */
    @Override
    public void onCancel() {

    }
}
