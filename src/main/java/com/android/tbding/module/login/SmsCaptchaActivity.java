/*
 * The code-entry view drives the flow. onCreate disables the bind button, installs the completion
 * callback and restores or starts the shared countdown, and only then reads the phone and login
 * model from the intent, closing if either is missing. Entering every digit enables the button and
 * calls bindAccount straight away; the resend text calls sendVerifyCode again. The countdown is
 * static, so its start time survives a recreated screen.
 */
package com.android.tbding.module.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.login.model.CommonLoginModel;
import com.android.tbding.module.login.model.WeChatBindRes;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import login.handlers.SmsCaptchaCountdown;
import login.handlers.SmsCaptchaSendCallback;
import app.login.model.LoginModelHolder;
import app.common.util.CountDownHelper;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import me.leefeng.libverify.VerificationView;

/**
 * Sends a type "1" SMS code to the phone chosen earlier. When the code is fully entered, it binds
 * that phone to loginModel's openid, and success is announced with a LoginModelHolder: the login
 * screen that started the WeChat login then logs in with the openid and posts the LoginEvent.
 */
public class SmsCaptchaActivity extends BaseActivity {
    public static String TAG = "SmsCaptchaActivity";
    /**
     * Static and separate from FindPasswdSmsActivity's timer; resumeCountDown reads its ready flag
     * and startTime.
     */
    public static CountDownHelper sendCodeTimer;

    /**
     * This and the two view fields below are assigned by SmsCaptchaActivity_ViewBinding and
     * cleared by its unbind.
     */
    public VerificationView mVerifyView;

    public TextView tvResend;

    public Button btnBinding;

    /**
     * 验证码
     */
    public String verifyCode;

    /**
     * 电话
     */
    public String phone;

    /***
     * 微信登录获取信息
     */
    public CommonLoginModel loginModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_captcha);
        // The views and countdown are set up before the intent is read, because none of these
        // steps needs the phone or login model.
        initView();
        setupVerifyView();
        resumeCountDown();

        if (getIntent() != null) {
            phone = getIntent().getStringExtra("extra_binding_phone");
            loginModel = getIntent().getParcelableExtra("extra_login_info");
        }

        // Both values are needed by sendVerifyCode and bindAccount, so without either the screen
        // closes before any request.
        if (TextUtils.isEmpty(phone) || loginModel == null) {
            finish();
            return;
        }
        // Only a first creation sends a new code; a recreated screen keeps the running countdown.
        if (savedInstanceState == null) {
            sendVerifyCode();
        }
    }

    public final void initView() {
        //绑定按钮默认不可用
        btnBinding.setEnabled(false);
        // The pressed background marks the disabled state until setupVerifyView's callback swaps
        // in the normal selector.
        btnBinding.setBackground(getDrawable(R.drawable.btn_bg_pressed));

    }

    public void onReSend() {
        // Sends a new code each time it is called.
        sendVerifyCode();
    }

    @SuppressLint("CheckResult")
    public final void bindAccount() {
        // Without a network a toast is shown and nothing is sent.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("msgNum", verifyCode);
            param.put("mobile", phone);
            // bindAccount is reached only from the code view's callback, after onCreate has
            // already closed the screen for a null loginModel.
            param.put("openid", loginModel.getOpenid());
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        RequestBody smsRequestBody = RequestUtils.toRequestBody(param);
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        // The request runs on the io scheduler; both a non-zero code and an error end in the same
        // failure toast, and the screen stays open for another try.
        ApiClient.getApi()
                .bindWechatToPhone(params,smsRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                            // Code 0 means success. The first-register flag is copied into
                            // loginModel before posting, because PhoneBindingActivity branches on
                            // it when the LoginEvent follows.
                            if (success.getCode() == 0) {
                                WeChatBindRes bindRes = success.getData();
                                loginModel.setMobileFirstRegister(bindRes.getIsMobileFirstRegister());
                                EventBus.getDefault().post(new LoginModelHolder(loginModel));
                                finish();
                            } else {
                                ToastUtils.showShortToast(this, "绑定账号失败");
                            }
                        },
                        e -> ToastUtils.showShortToast(this, "绑定账号失败"));
    }


    /**
     * 新建倒计时，由 startCountDown 开始
     */
    public final void newCountDown(long millisInFuture) {
        // Each call replaces the static timer with a new one of the given length and a 1000 ms
        // tick.
        sendCodeTimer = new SmsCaptchaCountdown(this, millisInFuture, 1000L);
    }

    /**
     * Static entry point that only forwards to newCountDown on the given activity.
     */
    static public void newCountDownFromActivity(SmsCaptchaActivity smsCaptchaActivity, long millisInFuture) {
        smsCaptchaActivity.newCountDown(millisInFuture);
    }

    /**
     * 重新开始倒计时
     */
    public final void resumeCountDown() {
        // Continues only a countdown that is not ready and started less than 60 s ago. Example:
        // started 40 000 ms ago, so 20 000 ms remain and a new timer is built for that span.
        if (sendCodeTimer != null && !sendCodeTimer.ready && sendCodeTimer.startTime + 60 * 1000 > System.currentTimeMillis()) {
            long startTime = sendCodeTimer.startTime;
            long t = startTime + 60 * 1000 - System.currentTimeMillis();
            newCountDown(t);
            // The original start time is copied back into the replacement timer, so a later resume
            // still measures from the first send.
            sendCodeTimer.startTime = startTime;
            sendCodeTimer.startCountDown(false);
        } else {
            // Otherwise a fresh 60 000 ms countdown is prepared.
            newCountDown(60 * 1000);
        }
    }

    /**
     * 设置输入验证码view并监听
     */
    public final void setupVerifyView() {
        // The lambda's parameter shares the field's name, hence the explicit this when storing it.
        mVerifyView.setFinish(verifyCode -> {
            this.verifyCode = verifyCode;
            btnBinding.setEnabled(true);
            btnBinding.setBackground(getDrawable(R.drawable.btn_normal_selector));
            // Binding starts as soon as the code is complete; the button is enabled here but no
            // click handler for it is wired in SmsCaptchaActivity_ViewBinding.
            bindAccount();
            // The callback type expects a return value, so null is returned.
            return null;
        });
    }

    /**
     * 获取短信验证码
     */
    public final void sendVerifyCode() {
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // Type "1" here; FindPasswdSmsActivity sends type "2" through the same sendSms call.
            param.put("type", "1");
            param.put("mobile", phone);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        RequestBody sendCodeRequestBody  = RequestUtils.toRequestBody(param);
        ApiClient.getApi().sendSms(params, sendCodeRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsCaptchaSendCallback(this));
    }
}
