/*
 * Shows the user's coupons in a CouponFragment. Intent extras for product type, caller tag,
 * commission, selected coupon id and order id are copied into the fragment's arguments under
 * different keys, for example SEL_COUPON becomes mSelCouponId. The right-hand confirm text appears
 * unless the caller tag names MineFragment. Title clicks go to MyCouponListener.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;
import com.android.tbding.module.mine.fragment.MineFragment;

import app.lifecycle.BaseActivity;
import app.mine.callback.MyCouponListener;
import app.homepage.CouponFragment;

/**
 * 描述:我的优惠券
 */
public class MyCouponActivity extends BaseActivity {

    public CouponFragment couponFragment;

    public String prodType = null;
    public String startActivityTag = null;
    public float commission = 0f;
    public String selectedCouponId = null;
    public String orderId = null;

    /**
     * Static accessor that lets MyCouponListener reach the fragment.
     */
    public static CouponFragment getCouponFragment(MyCouponActivity activity) {
        return activity.couponFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        prodType = getIntent().getStringExtra("PROD_TYPE");
        startActivityTag = getIntent().getStringExtra("TAG");
        // Defaults to 0 when the caller passes no commission.
        commission = getIntent().getFloatExtra("PROD_COMMISSION", 0);
        selectedCouponId = getIntent().getStringExtra("SEL_COUPON");
        orderId = getIntent().getStringExtra("ORDER_ID");

        initViews();
    }

    public void initViews() {
        setTitle(R.string.my_coupon);
        setTitleLeftIcon(R.drawable.icon_back_black);
        // Compares case-insensitively with the simple class name. A null tag makes
        // equalsIgnoreCase return false, so the confirm text is shown.
        if (!MineFragment.class.getSimpleName().equalsIgnoreCase(startActivityTag)) {
            setTitleRightText("确定");
        }
        getTitleView().setListener(new MyCouponListener(this));

        FragmentManager fm = getSupportFragmentManager();
        couponFragment = new CouponFragment();
        Bundle arguments = new Bundle();
        arguments.putString("prodType", prodType);
        arguments.putString("startActivityTag", startActivityTag);
        arguments.putFloat("commission", commission);
        arguments.putString("orderId", orderId);
        arguments.putString("mSelCouponId", selectedCouponId);
        couponFragment.setArguments(arguments);


        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_container, couponFragment);
        // The transaction replaces whatever is in fl_container; commit applies it asynchronously.
        ft.commit();
    }
}
