/*
 * Click listener for choosing a VIP coupon. The ButterKnife debouncing base class forwards only
 * the first of several rapid taps to doClick, which calls the activity's selectCoupon.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OpenVIPActivity;
import com.android.tbding.module.mine.activity.OpenVIPActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class OpenVipCouponClick extends DebouncingOnClickListener {
    public final OpenVIPActivity_ViewBinding binding;
    public final OpenVIPActivity activity;

    public OpenVipCouponClick(OpenVIPActivity_ViewBinding binding, OpenVIPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.selectCoupon();
    }
}
