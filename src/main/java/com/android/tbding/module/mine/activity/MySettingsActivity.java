/*
 * Shows the account settings screen and keeps its verification rows in step with the cached user.
 * onCreate inflates the layout, sets up the rows from AccountUtils.getUserInfo through
 * refreshVerifyViews, registers with EventBus, then asks the server for base info via
 * loadVerifyStatus; the two event handlers repeat that request when another screen posts
 * BooleanFlagAlt or BooleanFlag. Row clicks are routed by MySettingsActivity_ViewBinding and
 * callback objects into the onClick methods, which open other activities or, for logout, show a
 * confirm dialog before requestLogout.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.FindPasswdSmsActivity;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.register.PerfectCompanyActivity;

import app.lifecycle.BaseActivity;
import app.lifecycle.ConfirmDialog;
import app.lifecycle.api.ApiClient;
import app.mine.callback.MySettingsCertificateClickListener;
import app.mine.callback.MySettingsListener;
import app.mine.callback.MySettingsLogoutCallback;
import app.mine.callback.MySettingsLogoutDialogCallback;
import app.mine.callback.MySettingsUserInfoObserver;
import app.register.flow.state.BooleanFlag;
import app.register.flow.state.BooleanFlagAlt;
import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MySettingsActivity extends BaseActivity {


    /**
     * Filled by MySettingsActivity_ViewBinding; refreshVerifyViews always makes one of this pair
     * VISIBLE and the other INVISIBLE, depending on whether the user type is TYPE_VISITOR.
     */
    public ImageView iv_smz_nok;

    public ImageView iv_smz_ok;

    public TextView tv_examine_status;

    public TextView tv_examine_failed_cause;

    public TextView tv_smz;

    /**
     * Hidden for visitors; for certificate users it is enabled only when companyState is 0 or 3,
     * and enterprise users see it disabled.
     */
    public TextView tv_update_advance;

    public View separator_1;

    /**
     * Used both as the log tag and as the fragment tag of the logout ConfirmDialog.
     */
    public static String TAG = MySettingsActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which reads the bound view fields and would
        // fail on null views.
        setContentView(R.layout.activity_my_settings);
        initViews();
        // Registration is paired with the unregister in onDestroy so the event handlers stop once
        // the screen is gone.
        EventBus.getDefault().register(this);
        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        loadVerifyStatus(token, userInfo.getUserCode(), userInfo);
    }

    /**
     * Fetches base info for the user and hands the reply, together with the cached userInfo, to
     * MySettingsUserInfoObserver on the main thread.
     */
    public final void loadVerifyStatus(String token, String userCode, UserInfo userInfo) {
        // With no network only a toast is shown and no request is made, so the rows keep the state
        // refreshVerifyViews gave them.
        if (!AppUtils.isNetworkConnected(TbdApplication.getInstance())) {
            ToastUtils.showShortToast(TbdApplication.getInstance(), getResources().getString(R.string.comm_net_error));
            return;
        }
        // The token and userCode are added on top of the signed parameter map returned by
        // RequestUtils.buildSignedParams.
        HashMap<String, String> requestMap = RequestUtils.buildSignedParams();
        requestMap.put("token", token);
        requestMap.put("userCode", AppUtils.emptyIfNull(userCode));
        ApiClient.getApi().getBaseInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySettingsUserInfoObserver(this, userInfo));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initViews() {
        setTitle(R.string.setting);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new MySettingsListener(this));
        // Draws the rows from cached user info at once, so the screen is filled before the network
        // reply arrives.
        refreshVerifyViews();
        tv_smz.setOnClickListener(new MySettingsCertificateClickListener(this));
    }


    public void onClickLogout() {
        // The logout request is not sent here; MySettingsLogoutDialogCallback receives this
        // activity and acts on the user's answer.
        ConfirmDialog.newInstance("是否退出当前账号？", new MySettingsLogoutDialogCallback(this)).show(getSupportFragmentManager(), TAG);
    }

    /**
     * Sends userCode as a JSON body while the signed parameters go separately, then passes the
     * result to MySettingsLogoutCallback on the main thread.
     */
    public final void requestLogout() {
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.comm_net_error);
            return;
        }
        UserInfo userInfo = AccountUtils.getUserInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userCode", AppUtils.emptyIfNull(userInfo.getUserCode()));
        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with whatever the JSON
            // object holds.
            Log.d(TAG, e.getMessage(), e);
        }
        HashMap<String, String> requestMap = RequestUtils.buildSignedParams();
        RequestBody requestBody = RequestUtils.toRequestBody(jsonObject);
        ApiClient.getApi().logout(requestMap, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySettingsLogoutCallback(this));
    }


    public void onClickChangePasswd() {
        Intent intent = new Intent(this, FindPasswdSmsActivity.class);
        // The extra tells FindPasswdSmsActivity which mode to open in, using its own key constant.
        intent.putExtra(FindPasswdSmsActivity.findPasswdParamKey, "修改密码");
        startActivity(intent);
    }

    public void onClickUpdateEnter() {
        startActivityForResult(new Intent(this, PerfectCompanyActivity.class), 1007);
    }

    public void onClickSuggest() {
        Intent intent = new Intent(this, SuggestActivity.class);
        startActivity(intent);
    }

    public void onContactUs() {
        Intent intent = new Intent(this, ContactUsActivity.class);
        startActivity(intent);
    }

    public void onClickComplain() {
        Intent intent = new Intent(this, ComplainActivity.class);
        startActivity(intent);
    }


    /**
     * Sets visibility and enabled state of the verification rows from user type and companyState.
     * Example: a TYPE_CERTIFICATE user with companyState 2 gets iv_smz_ok shown, tv_smz disabled,
     * tv_update_advance shown but disabled, the approved status text, and the failure cause
     * hidden.
     */
    public final void refreshVerifyViews() {
        UserInfo userInfo = AccountUtils.getUserInfo();
        if (userInfo.getType() == UserInfo.TYPE_VISITOR) {
            iv_smz_nok.setVisibility(View.VISIBLE);
            iv_smz_ok.setVisibility(View.INVISIBLE);
            tv_smz.setEnabled(true);
            tv_update_advance.setVisibility(View.GONE);
            separator_1.setVisibility(View.GONE);
        } else {
            iv_smz_nok.setVisibility(View.INVISIBLE);
            iv_smz_ok.setVisibility(View.VISIBLE);
            tv_smz.setEnabled(false);
            // Removing the compound drawables makes the disabled row look non-clickable.
            tv_smz.setCompoundDrawables(null, null, null, null);
            if (userInfo.getType() == UserInfo.TYPE_CERTIFICATE) {
                // State 0 leaves the upgrade row enabled and returns before any status text is
                // set.
                if (userInfo.getCompanyState() == 0) {
                    tv_update_advance.setVisibility(View.VISIBLE);
                    separator_1.setVisibility(View.VISIBLE);
                    tv_update_advance.setEnabled(true);
                    return;
                } else {
                    tv_update_advance.setVisibility(View.VISIBLE);
                    tv_update_advance.setEnabled(false);
                    separator_1.setVisibility(View.VISIBLE);
                    tv_examine_status.setVisibility(View.VISIBLE);
                    if (userInfo.getCompanyState() == 1) {
                        tv_examine_status.setText("审核中[一到两个工作日]");
                    } else if (userInfo.getCompanyState() == 2) {
                        tv_examine_status.setText("审核通过");
                    } else {
                        // The failure cause stays visible for a rejected review
                        if (userInfo.getCompanyState() == 3) {
                            tv_examine_status.setText("审核不通过");
                            tv_update_advance.setEnabled(true);
                            tv_examine_failed_cause.setVisibility(View.VISIBLE);
                            tv_examine_failed_cause.setText(userInfo.getCompanyMessage());
                        }
                        return;
                    }
                }
            } else if (userInfo.getType() == UserInfo.TYPE_ENTERPRICE) {
                tv_update_advance.setVisibility(View.VISIBLE);
                tv_update_advance.setText("企业用户");
                separator_1.setVisibility(View.VISIBLE);
                tv_examine_status.setVisibility(View.VISIBLE);
                tv_examine_status.setText("审核通过");
                tv_update_advance.setEnabled(false);
            } else {
                // Any other non-visitor type keeps the upgrade and status rows as they were.
                return;
            }
            // Reached only for certificate states 1 and 2 and for enterprise users, clearing a
            // cause shown by an earlier state 3.
            tv_examine_failed_cause.setVisibility(View.GONE);
        }
    }

    /**
     * Both handlers run on the main thread and reload the status with a fresh token and user code
     * from AccountUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSmzEvent(BooleanFlagAlt event) {
        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        loadVerifyStatus(token, userInfo.getUserCode(), userInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onPerfectCompanyEvent(BooleanFlag event) {
        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        loadVerifyStatus(token, userInfo.getUserCode(), userInfo);
    }

}
