/*
 * Handles the choice made in a PhotoSelectDialog used to start payment for the confirm-order
 * screen. Cancel closes the activity. A choice of 3 or 4 records that pay type on the activity and
 * calls OrderHttpUtil.payOrderWithCoupon with the order number, coupon id, user id and current
 * order amount. Choice 3 passes a final argument of 1 and choice 4 passes 2. The resulting
 * OrderPayParam is handed to activity.onPayParam, and any other choice does nothing.
 */
package app.mine.callback;

import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.model.OrderPayParam;

import app.mine.callback2.OrderHttpUtil;
import app.photoselect.PhotoSelectDialog;

public class ConfirmOrderPayCallback implements PhotoSelectDialog.OnSelectListener {

    public final ConfirmOrderActivity activity;
    public final UserInfo info;

    public ConfirmOrderPayCallback(ConfirmOrderActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSelect(int which) {
        if (which == PhotoSelectDialog.TYPE_CANCEL) {
            this.activity.finish();
        } else {
            if (which == 3) {
                // The pay type is set before the request starts, so it is already in place when
                // onPayParam is called back.
                ConfirmOrderActivity.setPayType(this.activity, 3);
                OrderHttpUtil.payOrderWithCoupon(
                        ConfirmOrderActivity.getOrderNo(this.activity),
                        ConfirmOrderActivity.getCouponId(this.activity),
                        this.info.getId(), ConfirmOrderActivity.getOrderAmount(this.activity).getAmount(), 1, new OrderHttpUtil.OrderPayCallback() {
                            @Override
                            public void onPayParam(OrderPayParam orderPayParam) {
                                activity.onPayParam(orderPayParam);
                            }
                        });

            } else if (which == 4) {
                ConfirmOrderActivity.setPayType(this.activity, 4);
                OrderHttpUtil.payOrderWithCoupon(
                        ConfirmOrderActivity.getOrderNo(this.activity),
                        ConfirmOrderActivity.getCouponId(this.activity),
                        this.info.getId(), ConfirmOrderActivity.getOrderAmount(this.activity).getAmount(), 2, new OrderHttpUtil.OrderPayCallback() {
                            @Override
                            public void onPayParam(OrderPayParam orderPayParam) {
                                activity.onPayParam(orderPayParam);
                            }
                        });
            }
        }
    }
}
