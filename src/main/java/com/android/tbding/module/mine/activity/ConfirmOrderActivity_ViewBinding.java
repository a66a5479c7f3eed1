/*
 * Finds the order-confirmation views in an inflated layout, stores them in the activity's fields
 * and wires the pay button to ConfirmOrderPayClick.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;
import com.google.android.flexbox.FlexboxLayout;

import butterknife.internal.Utils;

import app.mine.callback.ConfirmOrderPayClick;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    public ConfirmOrderActivity target;

    /**
     * Kept so unbind can drop the pay button reference.
     */
    public View toPayView;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        target.iv_prod_pic = Utils.findRequiredViewAsType(source, R.id.iv_prod_pic, "field 'iv_prod_pic'", ImageView.class);
        target.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
        target.fb_prod_tag = Utils.findRequiredViewAsType(source, R.id.fb_prod_tag, "field 'fb_prod_tag'", FlexboxLayout.class);
        target.tv_prod_type = Utils.findRequiredViewAsType(source, R.id.tv_prod_type, "field 'tv_prod_type'", TextView.class);
        target.tv_prod_price = Utils.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tv_prod_price'", TextView.class);
        target.tv_return_commission = Utils.findRequiredViewAsType(source, R.id.tv_return_commission, "field 'tv_return_commission'", TextView.class);
        target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        // Bound as a plain View, because only its click listener is used.
        target.cl_coupon_section = Utils.findRequiredView(source, R.id.cl_coupon_section, "field 'cl_coupon_section'");
        target.tv_counpon_price = Utils.findRequiredViewAsType(source, R.id.tv_counpon_price, "field 'tv_counpon_price'", TextView.class);
        target.tv_coupon_paied = Utils.findRequiredViewAsType(source, R.id.tv_coupon_paied, "field 'tv_coupon_paied'", TextView.class);
        // The field tv_price is filled from the layout id tv_pirce.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tv_price'", TextView.class);
        target.tv_waitpay_price = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_price, "field 'tv_waitpay_price'", TextView.class);
        // The pay button is looked up once, cast into tv_to_pay and given the click listener,
        // which receives both this binding and the activity.
        View view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'toPay'");
        target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
        toPayView = view;
        view.setOnClickListener(new ConfirmOrderPayClick(this, target));
    }

    @Override
    public void unbind() {
        // Only this binding's references are cleared; the activity's view fields keep their
        // values.
        target = null;
        toPayView = null;
    }

}
