/*
 * Runs the main screen: a ViewPager of pages switched by four bottom tabs, with currentIndex as
 * the single source for both the selected tab and the visible page. onCreate binds the layout,
 * builds the pager and the tab list, registers an online-status observer with the NIM SDK,
 * requests a location and schedules a one-time guide dialog. A tab tap either switches pages or,
 * when the active tab is tapped twice within 500 ms, tells the adapter to handle a reselect. Back
 * is offered to the adapter first; otherwise two presses within 2 s exit. Being kicked offline
 * clears the session and opens SMS login, and onDestroy unregisters the observer and stops
 * location.
 */
package com.android.tbding.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.lifecycle.BaseActivity;
import app.main.adapter.MainPagerAdapter;
import app.home.guide.HomeGuideDialog;
import app.main.listener.MainPageChangeListener;
import app.common.util.AccountUtils;
import app.common.util.SpUtils;
import app.common.util.ToastUtils;
import app.location.LocationHelper;
import app.holder.LogoutEvent;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.main.view.HomeBottomView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager viewPager;

    public MainPagerAdapter pagerAdapter;

    public int currentIndex = 0;
    public int previousIndex = 0;

    /**
     * Only the length (4) is read here, as the offscreen page limit.
     */
    public int[] tabTypes = new int[]{0, 1, 1, 2};

    public List<HomeBottomView> bottomViews = new ArrayList<>();

    /**
     * Kept so onDestroy can unregister the same instance that was registered.
     */
    private Observer<StatusCode> onlineStatusObserver;

    /**
     * Starting at 0 makes the first back press always show the toast, because the current time
     * minus 0 exceeds 2000.
     */
    public long lastBackPressTime = 0L;

    /**
     * 上次点击当前tab的时间
     */
    public long lastTabClickTime = 0L;

    /**
     * Static accessors that take the activity explicitly; both setters return the index they
     * store.
     */
    public static int getCurrentIndex(MainActivity activity) {
        return activity.currentIndex;
    }

    public static int setPreviousIndex(MainActivity activity, int index) {
        activity.previousIndex = index;
        return index;
    }

    public static int setCurrentIndex(MainActivity activity, int index) {
        activity.currentIndex = index;
        return index;
    }

    public static List<HomeBottomView> getBottomViews(MainActivity activity) {
        return activity.bottomViews;
    }

    public static void syncTabSelection(MainActivity activity) {
        activity.updateTabSelection();
    }

    public static void applyPageStyle(MainActivity activity, int color) {
        activity.applyPageStyle(color);
    }

    /**
     * Does exactly the same as applyPageStyle(activity, color).
     */
    public static void refreshPageStyle(MainActivity activity, int color) {
        activity.applyPageStyle(color);
    }

    /**
     * Colours the top strip above the pages.
     */
    public final void applyPageStyle(int color) {
        setTitleContainerColor(color);
    }

    @Override
    public void onCreate(Bundle status) {
        super.onCreate(status);
        setContentView(R.layout.activity_main);
        // viewPager is bound by setContentView (ButterKnife) before initView uses it.
        initView();
        registerOnlineStatusObserver();
        LocationHelper.getInstance().requestLocation(null);
        showHomeMask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance().destroyLocation();
        // Passing false with the stored observer removes that exact registration; a different
        // instance would not match.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
    }

    public final void initView() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // With a limit of 4, every page stays alive while others are shown instead of being
        // recreated.
        viewPager.setOffscreenPageLimit(tabTypes.length);
        //底部tab信息
        bottomViews.add(findViewById(R.id.view_product));
        bottomViews.add(findViewById(R.id.view_chat));
        bottomViews.add(findViewById(R.id.view_social));
        bottomViews.add(findViewById(R.id.view_mine));
        updateTabSelection();
    }

    /**
     * Marks only the tab at currentIndex as selected, then jumps the pager there with no
     * animation.
     */
    public final void updateTabSelection() {
        for (int i = 0; i < bottomViews.size(); i++) {
            bottomViews.get(i).setSelectedState(i == currentIndex);
        }
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A repeat tap on the active tab notifies the adapter only when it comes within 500 ms of
        // the last one. For example, taps at 10000 and 10300 notify on the second; a tap at 10700
        // then notifies again, since 400 < 500. The lastTabClickTime != 0 check stops the very
        // first tap from counting.
        HomeBottomView currentView = bottomViews.get(currentIndex);
        if (currentView != null && currentView.getId() == id) {
            long time = System.currentTimeMillis();
            if ((time - lastTabClickTime < 500) && lastTabClickTime != 0) {
                pagerAdapter.notifyPageSelected(currentIndex);
            }
            lastTabClickTime = time;
            return;
        }
        // Switching tabs resets the timer, so a tap on the new tab straight after is not taken as
        // a double tap.
        lastTabClickTime = 0;
        for (int i = 0; i < bottomViews.size(); i++) {
            HomeBottomView view = bottomViews.get(i);
            // If the id matches no tab, currentIndex stays the same and the call below simply
            // re-applies the current page.
            if (view.getId() != id || currentIndex == i) {
                continue;
            }
            view.setSelectedState(true);
            bottomViews.get(currentIndex).setSelectedState(false);
            // previousIndex must be saved before currentIndex is overwritten.
            previousIndex = currentIndex;
            currentIndex = i;
            break;
        }
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the adapter reports that it handled back, its popup is dismissed and the key is
            // consumed, with no exit countdown.
            if (pagerAdapter != null && pagerAdapter.handleBackPressed()) {
                pagerAdapter.dismissProductPopup();
                return true;
            }
            // For example, a press at 5000 with last 0 shows the toast and stores 5000; a press at
            // 6500 (a 1500 ms gap) finishes; a press at 8000 instead (a 3000 ms gap) shows the
            // toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(this, R.string.quit, 0);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 监听在线状态，被踢下线时退出登录
     */
    public final void registerOnlineStatusObserver() {
        // Other status codes are only logged. On KICKOUT the client-type code selects a label,
        // with 64 and 4 sharing one and any unlisted code falling to the default. The code then
        // shows the tip, posts LogoutEvent, clears the token, the user session and the stored
        // "PAYACCT" entry, logs out of both the UI kit and the SDK, and finally opens
        // SmsLoginActivity.
        Observer<StatusCode> observer = code -> {
            Logger.i("status->" + code);
            if (code == StatusCode.KICKOUT) {
                String tip;
                switch (NIMClient.getService(AuthService.class).getKickedClientType()) {
                    case 16:
                        tip = "网页端";
                        break;
                    case 32:
                        tip = "服务端";
                        break;
                    case 64:
                        tip = "电脑端";
                        break;
                    case 4:
                        tip = "电脑端";
                        break;
                    default:
                        tip = "移动端";
                        break;
                }
                ToastUtils.showShortToast(this, getString(R.string.kickout_tip, tip));
                EventBus.getDefault().post(new LogoutEvent());
                AccountUtils.clearToken();
                AccountUtils.clearUserSession();
                SpUtils.remove(TbdApplication.getAppContext(),"PAYACCT");
                NimUIKit.logout();
                NIMClient.getService(AuthService.class).logout();
                startActivity(new Intent(MainActivity.this, SmsLoginActivity.class));
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, true);
        onlineStatusObserver = observer;
    }

    public final void showHomeMask(){
        // The flag is read now but checked after a 1 s delay. Any value other than "1", including
        // the default "0", shows the guide, and storing "1" stops it from appearing again.
        Object isShow = SpUtils.get(this, "home_mask_flag", "0");
        viewPager.postDelayed(() -> {
            if (isShow != null && !"1".equals(String.valueOf(isShow))){
                HomeGuideDialog.Companion.newInstance().show(getSupportFragmentManager(), null);
                SpUtils.put(this, "home_mask_flag", "1");
            }
        }, 1000);
    }
}
