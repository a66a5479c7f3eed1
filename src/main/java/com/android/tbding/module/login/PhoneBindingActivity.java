/*
 * First step of linking a phone number to a login: the login model comes from the intent, the
 * typed number is checked, and both are passed to SmsCaptchaActivity. The screen is registered on
 * the default EventBus from onCreate to onDestroy. A LoginEvent either opens the
 * profile-completion screen for a first registration or just closes this one, and a BooleanFlagAlt
 * reloads the stored user's base info. Results from the profile screen are forwarded to this
 * screen's caller.
 */
package com.android.tbding.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.CommonLoginModel;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import login.handlers.PhoneBindingCloseListener;
import login.handlers.PhoneBindingSaveCallback;
import app.holder.LoginEvent;
import app.register.flow.state.BooleanFlagAlt;
import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneBindingActivity extends BaseActivity {
    public static String TAG = "PhoneBindingActivity";

    /**
     * Assigned by PhoneBindingActivity_ViewBinding and cleared by its unbind.
     */
    public EditText etPhone;

    public Button btnNextStage;

    /**
     * 登录返回数据
     */
    public CommonLoginModel loginModel;

    /**
     * The model is put under "extra_login_info", the same key onCreate reads it back from.
     */
    public static void start(Context context, CommonLoginModel commonLoginModel) {
        Intent starter = new Intent();
        starter.setClass(context, PhoneBindingActivity.class);
        starter.putExtra("extra_login_info", commonLoginModel);
        context.startActivity(starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);

        // loginModel stays null when the extra is absent; onNextStage passes it on unchanged.
        if (getIntent() != null) {
            loginModel = getIntent().getParcelableExtra("extra_login_info");
        }

        setTitleRightIcon(R.drawable.icon_quit);
        getTitleView().setListener(new PhoneBindingCloseListener(this));

        // Registration here is paired with the unregister in onDestroy, so events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginEvent event) {
        // A missing event, model or first-register flag simply closes the screen.
        if (event == null || event.getLoginModel() == null || event.getLoginModel().isMobileFirstRegister() == null) {
            finish();
            return;
        }
        CommonLoginModel model = event.getLoginModel();
        //根据isMobileFirstRegister 判断当前登录手机是否是第一次注册
        if (event.getLoginModel().isMobileFirstRegister() == 0) {
            //若为第一次注册，则跳转到完善个人信息
            Intent intent = new Intent(this, PerfectPersonalInfoActivity.class);
            // The phone is read from this screen's field, not from the event's model.
            String mobile = etPhone.getText().toString();
            intent.putExtra(PerfectPersonalInfoActivity.EXTRA_PHONE,mobile);
            intent.putExtra(PerfectPersonalInfoActivity.EXTRA_HEAD_IMAGE_URL,model.getHeadimgurl());
            intent.putExtra(PerfectPersonalInfoActivity.EXTRA_USER_NAME,model.getNickname());
            // Request 1005 matches the check in onActivityResult.
            startActivityForResult(intent,1005);
        }
        // The screen closes in every case, whether or not the profile screen was opened.
        finish();
    }


    public void onNextStage() {
        // An invalid number shows a toast and stops before the next screen is opened.
        if (!AppUtils.isValidPhone(etPhone.getText().toString())) {
            ToastUtils.showToastRes(this, R.string.login_phone_wrong);
            return;
        }

        // SmsCaptchaActivity reads both extras under these same keys and closes itself if either
        // is missing.
        Intent intent = new Intent(this, SmsCaptchaActivity.class);
        intent.putExtra("extra_login_info", loginModel);
        intent.putExtra("extra_binding_phone", etPhone.getText().toString());
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSmzEvent(BooleanFlagAlt event) {
        String token = AccountUtils.getToken();
        UserInfo userInfo = AccountUtils.getUserInfo();
        // The user info read from the account store is passed to the callback along with its user
        // code.
        refreshUserInfo(token, userInfo.getUserCode(), userInfo);
    }

    public final void refreshUserInfo(String token, String userCode, UserInfo user) {
        // Without a network a toast is shown and no request is made.
        if (!AppUtils.isNetworkConnected(TbdApplication.getAppContext())) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), getResources().getString(R.string.comm_net_error));
            return;
        }
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        params.put("token", token);
        // A null user code is sent through AppUtils.emptyIfNull rather than put in the map as is.
        params.put("userCode", AppUtils.emptyIfNull(userCode));
        // The request runs on the io scheduler and its result reaches PhoneBindingSaveCallback on
        // the main thread.
        ApiClient.getApi().getBaseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBindingSaveCallback(this, user));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理当前登录手机是第一次注册的登录回调 1005
        if (requestCode == 1005 && resultCode == 2005) {
            // When the profile screen started with request 1005 returns 2005, this screen hands
            // 2003 to its caller and closes.
            setResult(2003);
            finish();
        }
    }

}
