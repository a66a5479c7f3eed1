/*
 * Drives the "mine" tab. It shows the avatar, phone, signature and VIP badge from the cached
 * UserInfo, or a login prompt when there is no token. Most click handlers follow one rule: with a
 * token they open the target screen, and without one they open SmsLoginActivity with request code
 * 1002. Fresh profile data is fetched from getBaseInfo and delivered to UserInfoObserver on the
 * main thread. EventBus login and logout events refresh the views, store the pay account and set
 * or delete the JPush alias. The fragment registers with EventBus in onInflateContent and
 * unregisters in onDestroy.
 */
package com.android.tbding.module.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jpush.android.api.JPushInterface;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.PayAcct;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.HomePageActivity;
import com.android.tbding.module.mine.activity.InviteFriendActivity;
import com.android.tbding.module.mine.activity.MyAccountActivity;
import com.android.tbding.module.mine.activity.MyCouponActivity;
import com.android.tbding.module.mine.activity.MyGradeActivity;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.MyProductActivity;
import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.mine.activity.OpenVIPActivity;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;

import app.lifecycle.BaseFragment;
import app.mine.callback2.PayAcctHttpUtil;
import app.common.util.SpUtils;
import app.common.util.ToastUtils;
import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.common.util.AppUtils;
import app.lifecycle.api.ApiClient;
import app.core.main.module.mine.homepage.UserInfoObserver;
import app.holder.LoginEvent;
import app.holder.LogoutEvent;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements PayAcctHttpUtil.PayAcctCallback {
    public static String MINE_TAG = "MineFragment";
    /**
     * Sequence number passed to JPush on login and reused to delete the alias on logout; it is 0
     * until the first login event.
     */
    public int aliasId = 0;
    public ConstraintLayout clTitleView;
    public ImageView ivImage;
    public TextView tv_phone;
    public TextView tv_sign;
    public ImageView iv_vip;
    public ImageView iv_open_vip;
    public TextView tv_product;

    /**
     * Static entry point that redraws the profile views from the cached UserInfo.
     */
    public static void refreshUserView(MineFragment fragment) {
        fragment.updateUserInfo();
    }

    @Override
    public void onInflateContent(LayoutInflater paramLayoutInflater) {
        this.hideTitleDivider();
        this.inflateContentLayout(R.layout.layout_home_mine);
        // Draws the cached state, and requests fresh data if a token exists, before the event
        // subscription starts.
        initUserState();
        // Registered here and unregistered in onDestroy, so events are only handled while the
        // views are inflated.
        EventBus.getDefault().register(this);
        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        // This request needs a cached user with a non-empty user code, in addition to the token.
        if (token != null && userInfo != null && !TextUtils.isEmpty(userInfo.getUserCode())) {
            loadUserInfo(token, userInfo.getUserCode(), userInfo);
        }
    }

    /**
     * Runs on the main thread after login. It reads the token and user that were just stored, so
     * both must already be cached when the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(LoginEvent loginEvent) {
        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        loadUserInfo(token, userInfo.getUserCode(), userInfo);
        PayAcctHttpUtil.queryPayAcct(userInfo.getId(), this);
        // Math.random() is in [0,1), so the value falls in 100000 to 999999; a random value of 0.5
        // gives (0.5*9+1)*100000 = 550000.
        aliasId = (int) ((Math.random() * 9 + 1) * 100000);
        // The user id becomes the alias, and aliasId is the sequence number.
        JPushInterface.setAlias(TbdApplication.getContext(), aliasId, userInfo.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(LogoutEvent userLogoutEvent) {
        resetLoggedOutView();
        // Deletes using the sequence saved at login; without a prior login it passes 0.
        JPushInterface.deleteAlias(TbdApplication.getContext(), aliasId);
    }

    @Override
    public void onPayAcct(PayAcct payAcct) {
        if (payAcct != null) {
            SpUtils.putObject(TbdApplication.getContext(), "PAYACCT", payAcct);
        }
    }

    /**
     * Returns silently when the fragment is detached. When offline it only shows a toast and sends
     * nothing. Otherwise it adds the token and user code (null becomes empty) to the signed
     * parameters and delivers the result on the main thread to UserInfoObserver, together with the
     * cached user.
     */
    public final void loadUserInfo(String token, String userCode, UserInfo initUserInfo) {
        if (getContext() == null) {
            return;
        }
        if (!AppUtils.isNetworkConnected(getContext())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.comm_net_error));
        } else {
            HashMap<String, String> map = RequestUtils.buildSignedParams();
            map.put("token", token);
            map.put("userCode", AppUtils.emptyIfNull(userCode));
            ApiClient.getApi()
                    .getBaseInfo(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoObserver(this, initUserInfo));
        }
    }

    /**
     * Logged-in visitors get a real-name prompt and enterprise users open their products. All
     * other account types get an upgrade prompt, and callers without a token go to login.
     */
    public void onClickProduct() {
        if (getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            UserInfo userInfo = AccountUtils.getUserInfo();
            if (userInfo.getType() == UserInfo.TYPE_VISITOR) {
                ToastUtils.showShortToast(TbdApplication.getContext(), "当前用户未实名认证，请先实名认证。");
            } else if (userInfo.getType() == UserInfo.TYPE_ENTERPRICE) {
                Intent intent = new Intent(this.getContext(), MyProductActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.showShortToast(TbdApplication.getContext(), "当前用户不是企业用户，请先升级成为企业用户。");
            }
        } else {
            Intent intent = new Intent(this.getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * With no token it shows the logged-out view and stops. Otherwise it draws the cached profile
     * first and then requests a fresh copy.
     */
    public final void refreshLoginState() {
        if (!AccountUtils.hasToken()) {
            resetLoggedOutView();
            return;
        }

        updateUserInfo();

        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        this.loadUserInfo(token, userInfo.getUserCode(), userInfo);
    }

    /**
     * The VIP badge shows only when getIsVip() is 1. A non-null signature is shown even if it is
     * empty. The avatar uses iconUrl, or headimgurl when iconUrl is empty and loginType is "3"; in
     * every other case the image view is left as it was.
     */
    public final void updateUserInfo() {
        UserInfo userInfo = AccountUtils.getUserInfo();
        if (userInfo.getIsVip() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.INVISIBLE);
        }

        if (userInfo.getSignature() != null) {
            tv_sign.setVisibility(View.VISIBLE);
            tv_sign.setText(userInfo.getSignature());
        } else {
            tv_sign.setVisibility(View.INVISIBLE);
            tv_sign.setText("");
        }

        tv_phone.setText(userInfo.getMobile());

        if (!TextUtils.isEmpty(userInfo.getIconUrl())) {
            Glide.with(this).load(userInfo.getIconUrl()).circleCrop().placeholder(R.drawable.icon_default_avatar).into(ivImage);
        } else {
            if (!TextUtils.isEmpty(userInfo.getLoginType())) {
                if ("3".equals(userInfo.getLoginType())) {
                    Glide.with(this).load(userInfo.getHeadimgurl()).circleCrop().placeholder(R.drawable.icon_default_avatar).into(ivImage);
                }
            }
        }
    }

    public final void initUserState() {
        refreshLoginState();
    }

    /**
     * Replaces the phone text with the login prompt, hides the signature and badge, and loads the
     * default avatar.
     */
    public final void resetLoggedOutView() {
        tv_phone.setText("登录/注册");
        tv_sign.setVisibility(View.INVISIBLE);
        iv_vip.setVisibility(View.INVISIBLE);

        Glide.with(this)
                .load(R.drawable.icon_default_avatar).circleCrop()
                .placeholder(R.drawable.icon_default_avatar)
                .into(ivImage);
    }

    /**
     * Logged-in users open their personal info with request 1111, which onActivityResult answers
     * with a refetch.
     */
    public void onClickeTitleView() {
        if (getContext() == null) {
            return;
        }
        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(this.getContext(), PersonalInfoActivity.class);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(this.getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Opens the user's home page by user id, or the login screen.
     */
    public void onClickHomePage(View v) {
        if (this.getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            HomePageActivity.Companion.start(this.getContext(), AccountUtils.getUserId());
        } else {
            Intent intent = new Intent(this.getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Opens the invite screen, or the login screen.
     */
    public void inviteFrient() {
        if (this.getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            InviteFriendActivity.InviteFriendLauncher.launch(this.getContext());
        } else {
            Intent intent = new Intent(this.getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Opens the VIP screen with request 1111, or the login screen.
     */
    public void openVIP() {
        if (this.getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(this.getContext(), OpenVIPActivity.class);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(this.getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Requests 1002 and 1001 with result 2001 redraw from the cache. Request 1014 with result 2014
     * shows the logged-out view and opens login. After any result, if a token exists, the profile
     * is fetched again; returning from request 1111, for example, only triggers that refetch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1002 && requestCode != 1001) {
            if (requestCode == 1014) {
                if (this.getContext() == null) {
                    return;
                }

                if (resultCode == 2014) {
                    this.resetLoggedOutView();
                    Intent intent = new Intent(this.getContext(), SmsLoginActivity.class);
                    this.startActivityForResult(intent, 1002);
                }
            }
        } else if (resultCode == 2001) {
            updateUserInfo();
        }

        if (AccountUtils.hasToken()) {
            String token = AccountUtils.getToken();
            UserInfo userInfo = AccountUtils.getUserInfo();
            this.loadUserInfo(token, userInfo.getUserCode(), userInfo);
        }
    }

    /**
     * Opens the grade screen with request 1111, or the login screen.
     */
    public void onClickGrade() {
        if (getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(getContext(), MyGradeActivity.class);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    public void onClickCoupon() {
        if (getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(getContext(), MyCouponActivity.class);
            // Passes MINE_TAG under "TAG" to identify this fragment as the caller.
            intent.putExtra("TAG", MINE_TAG);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Opens the account screen with request 1111, or the login screen.
     */
    public void onClickAccount() {
        if (getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(getContext(), MyAccountActivity.class);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Settings uses request 1014, the only code for which onActivityResult checks result 2014.
     */
    public void onClickSettings() {
        if (getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(getContext(), MySettingsActivity.class);
            startActivityForResult(intent, 1014);
        } else {
            Intent intent = new Intent(getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Opens the order screen with request 1111, or the login screen.
     */
    public void onClickOrder() {
        if (getContext() == null) {
            return;
        }

        if (AccountUtils.hasToken()) {
            Intent intent = new Intent(getContext(), MyOrderActivity.class);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(getContext(), SmsLoginActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInflateContent so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
