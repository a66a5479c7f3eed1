/*
 * Opens MyCouponActivity from the confirm-order screen. It passes the activity's tag, a product
 * type of "0", the product's commission and the order number. If a coupon with an id is already
 * chosen, its id is also sent under "SEL_COUPON".
 */
package app.mine.callback;

import android.content.Intent;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.activity.MyCouponActivity;

public class ConfirmOrderCouponClickListener implements View.OnClickListener {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderCouponClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the order detail has supplied a product, because the commission
        // extra is read from it.
        if (ConfirmOrderActivity.getProduct(this.activity) == null) {
            return;
        }
        Intent intent = new Intent(TbdApplication.getContext(), MyCouponActivity.class);
        intent.putExtra("TAG", ConfirmOrderActivity.getTag());
        intent.putExtra("PROD_TYPE", "0");
        intent.putExtra("PROD_COMMISSION", ConfirmOrderActivity.getProduct(this.activity).getCommission());
        intent.putExtra("ORDER_ID", ConfirmOrderActivity.getOrderNo(this.activity));
        // A selected coupon without an id adds no "SEL_COUPON" extra.
        if (ConfirmOrderActivity.getSelectedCoupon(this.activity) != null && ConfirmOrderActivity.getSelectedCoupon(this.activity).getId() != null) {
            intent.putExtra("SEL_COUPON", ConfirmOrderActivity.getSelectedCoupon(this.activity).getId());
        }
        this.activity.startActivity(intent);
    }
}
