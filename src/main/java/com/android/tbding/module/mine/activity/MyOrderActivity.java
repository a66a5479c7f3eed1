/*
 * Shows the user's orders in a layout chosen by account type. A visitor gets a toast and the
 * screen closes. A certified user or one under review sees a single OrderListFragment for the
 * first title. Any other type sees a tab indicator over a ViewPager with one OrderListFragment per
 * entry in TITLES. The two container views must be bound before initViews runs.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.viewpagerindicator.TabPageIndicator;

import app.lifecycle.BaseActivity;
import app.mine.callback.MyOrderCancelListener;
import app.mine.callback.MyOrderPageChangeListener;
import app.homepage.OrderListFragment;
import app.common.util.AccountUtils;
import app.common.util.ToastUtils;

/**
 * 描述:我的订单
 */
public class MyOrderActivity extends BaseActivity {

    public static String TAG = MyOrderActivity.class.getSimpleName();
    /**
     * Sets the pager's page count, and each entry is passed to OrderListFragment as its "TITLE"
     * argument.
     */
    public static final String[] TITLES = new String[]{"我的购买", "我的卖出"};
    public View ll_enterprice_user_container;
    public View fl_certi_user_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initViews();
    }

    public final void initViews() {

        setTitle(R.string.my_order);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new MyOrderCancelListener(this));

        UserInfo info = AccountUtils.getUserInfo();
        // With no user info, the title is set but neither container is configured.
        if (info == null) {
            Log.e(TAG, "user info is null.");
            return;
        }
        if (info.getType() == UserInfo.TYPE_VISITOR) {//未认证
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "当前用户未实名认证，请先实名认证。");
            // finish is followed by return, so no fragment or pager is set up for a visitor.
            finish();
            return;
        }
        if (info.getType() == UserInfo.TYPE_CERTIFICATE || info.getType() == UserInfo.TYPE_UNDER_REVIEW) {
            fl_certi_user_container.setVisibility(View.VISIBLE);
            ll_enterprice_user_container.setVisibility(View.GONE);

            FragmentManager fm = getSupportFragmentManager();
            Fragment listFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Only the first title is used here, so these users see a single list.
            bundle.putString("TITLE", TITLES[0]);
            listFragment.setArguments(bundle);

            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_certi_user_container, listFragment);
            ft.commit();
        } else {
            fl_certi_user_container.setVisibility(View.GONE);
            ll_enterprice_user_container.setVisibility(View.VISIBLE);

            ViewPager vp_enterprice_user_container = (ViewPager) findViewById(R.id.pager);
            vp_enterprice_user_container.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));

            TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(vp_enterprice_user_container);
            // Page-change events are registered on the indicator, which is bound to the pager.
            indicator.setOnPageChangeListener(new MyOrderPageChangeListener(this));
        }

    }

    /**
     * 订单分页适配器
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for a position.
            // Each call builds a new list with that position's title.
            Fragment resultFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", TITLES[position]);
            resultFragment.setArguments(bundle);
            return resultFragment;
        }

        @Override
        public int getCount() {

            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range. For the two real positions it returns TITLES[0]
            // or TITLES[1].
            return TITLES[position % TITLES.length];
        }
    }
}
