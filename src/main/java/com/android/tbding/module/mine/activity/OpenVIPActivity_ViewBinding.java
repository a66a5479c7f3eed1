/*
 * Binds OpenVIPActivity's views and clicks from the inflated layout. The constructor fills
 * recyclerView and tvDate, casts the coupon view into tvSelectCoupon and also makes it clickable,
 * and attaches click listeners to the contract and open-now views; each listener gets this binding
 * and the target activity. Missing or wrongly typed views make ButterKnife's lookup throw.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;
import com.android.tbding.module.mine.view.CouponRecyclerView;

import app.mine.callback.OpenVipContractClick;
import app.mine.callback.OpenVipCouponClick;
import app.mine.callback.OpenVipNowClick;

public class OpenVIPActivity_ViewBinding implements Unbinder {

    public OpenVIPActivity target;

    public View selectCouponView;
    public View openContractView;
    public View openNowView;

    public OpenVIPActivity_ViewBinding(OpenVIPActivity target, View view) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", CouponRecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_valid_date, "field 'tvDate'", TextView.class);
        // The coupon view serves as both a field and a click source, so it is looked up once and
        // reused for both.
        View viewSource = Utils.findRequiredView(view, R.id.tv_select_coupon, "field 'tvSelectCoupon' and method 'selectCoupon'");
        target.tvSelectCoupon = Utils.castView(viewSource, R.id.tv_select_coupon, "field 'tvSelectCoupon'", TextView.class);
        selectCouponView = viewSource;
        viewSource.setOnClickListener(new OpenVipCouponClick(this, target));

        openContractView = Utils.findRequiredView(view, R.id.tv_open_vip_contract, "method 'openVipContract'");
        openContractView.setOnClickListener(new OpenVipContractClick(this, target));

        openNowView = Utils.findRequiredView(view, R.id.tv_open_now, "method 'openNow'");
        openNowView.setOnClickListener(new OpenVipNowClick(this, target));
    }

    @Override
    public void unbind() {
    }
}
