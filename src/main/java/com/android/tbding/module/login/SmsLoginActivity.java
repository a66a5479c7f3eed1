/*
 * Runs the phone login screen. A phone login builds a mobile/msgNum body in onSmsLogin; a WeChat
 * login gets its body from WeChatLoginHelper after a WxAuthEvent or LoginModelHolder event. Both
 * go through login(), which chains the login request into requestNetEaseToken on the io scheduler
 * and delivers the result on the main thread to SmsLoginResultCallback. The static helpers take
 * the activity as a parameter so the listener classes can run the later steps. weChatLogin gates
 * the EventBus handlers, and weChatModel decides whether WeChat profile fields are copied onto the
 * saved user.
 */
package com.android.tbding.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.CommonLoginModel;
import com.android.tbding.module.login.model.LoginResponse;
import com.android.tbding.module.login.model.NetEaseToken;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.register.SmsRegisterActivity;
import com.android.tbding.widget.VelbeTixDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.CountDownHelper;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.holder.LoginEvent;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.login.model.LoginModelHolder;
import app.login.model.WxAuthEvent;
import app.login.wechat.WeChatLoginHelper;
import login.handlers.SmsLoginCloseListener;
import login.handlers.SmsLoginCountdown;
import login.handlers.SmsLoginNimCallback;
import login.handlers.SmsLoginPassThrough;
import login.handlers.SmsLoginProgressAnimator;
import login.handlers.SmsLoginResultCallback;
import login.handlers.SmsLoginSendCodeCallback;
import login.handlers.SmsLoginVerifyListener;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's login screen: phone, SMS code (behind the slider captcha) and login. The login is
 * api/login/doLogin, then api/im/createToken, then the IM login; the session is saved and a
 * LoginEvent posted. Callers get result 2001. Account login, registration and WeChat login start
 * here too.
 */
public class SmsLoginActivity extends BaseActivity {

    public static String TAG = "SmsLoginActivity";

    /**
     * Static so a recreated screen can resume the 60 s resend lock.
     */
    public static CountDownHelper countDownTimer;

    /**
     * These views are assigned by SmsLoginActivity_ViewBinding, not in onCreate, and are set to
     * null again by its unbind.
     */
    public TextView getVerifyCode;

    public EditText etPhone;

    public EditText et_verify_code;

    public Button btn_login;

    public TextView tv_phone_no_register_tips;

    public ProgressBar login_progress;

    /**
     * A new dialog is created for every code request; an earlier one is not reused.
     */
    public VelbeTixDialog velbeTixDialog;

    /**
     * Set when this screen asked WeChat for a login, so only it answers the WeChat callbacks.
     */
    public boolean weChatLogin;

    /**
     * The WeChat user of the login running now, or null for a phone login.
     */
    public CommonLoginModel weChatModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        setTitleRightIcon(R.drawable.icon_quit);
        getTitleView().setListener(new SmsLoginCloseListener(this));
        // Always leaves countDownTimer as a new timer built with this activity, holding either the
        // remaining time or a full 60 s.
        resumeCountDown();
        // Needed for the two @Subscribe handlers below, which only receive events while this
        // screen is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; staying registered would keep the destroyed activity
        // reachable from EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login on the account screen, or a registration (which logs in), closes this one too.
        if ((requestCode == 1001 && resultCode == 2001) || (requestCode == 1015 && resultCode == RESULT_OK)) {
            // Passes 2001 on to this screen's own caller before closing, so a login made on a
            // child screen also reaches whoever opened this one.
            setResult(2001);
            finish();
        }
    }

    /**
     * 获取验证码：先拖动验证
     */
    public void onGetVerifyCodeClick() {
        // Only an empty phone is rejected here; no format check is made before the captcha.
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(this, "手机号码不能为空");
            return;
        }
        velbeTixDialog = new VelbeTixDialog(this);
        // SmsLoginVerifyListener receives the captcha outcome; the SMS request is not sent from
        // this method.
        velbeTixDialog.setVerifyListener(new SmsLoginVerifyListener(this));
        velbeTixDialog.show();
    }

    /**
     * 验证码登录
     */
    public void onSmsLogin() {
        String phone = etPhone.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShortToast(this, "手机号码不能为空");
            return;
        }
        if (verifyCode.isEmpty()) {
            ToastUtils.showShortToast(this, "验证码不能为空");
            return;
        }
        // A failed put is only logged, so login still sends whatever fields were added.
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", phone);
            json.put("msgNum", verifyCode);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        // Clearing weChatModel marks this as a phone login, so handleLoginResult copies no WeChat
        // fields onto the user.
        weChatModel = null;
        login(json);
    }

    public void onAcctLogin() {
        // Clears the WeChat flag so a WeChat answer arriving while the account screen is open is
        // ignored here.
        weChatLogin = false;
        startActivityForResult(new Intent(this, AcctLoginActivity.class), 1001);
    }

    public void onRegister() {
        startActivityForResult(new Intent(this, SmsRegisterActivity.class), 1015);
    }

    public void onWeChatLogin() {
        // Set before the request so the WxAuthEvent handler accepts the answer; while it is false,
        // the same events are ignored.
        weChatLogin = true;
        WeChatLoginHelper.INSTANCE.loginWithWeChat();
    }

    /**
     * The WeChat code: a bound WeChat account logs in, an unbound one goes to phone binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WxAuthEvent event) {
        if (!weChatLogin) {
            return;
        }
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        // The progress is hidden again in both the success and the error branch below.
        showLoginProgress(this, true);
        WeChatLoginHelper.INSTANCE.requestUserInfo(event.getCode())
                .subscribe(response -> {
                            showLoginProgress(this, false);
                            // A non-zero code or missing data shows the server message in the tip
                            // view and stops, with weChatLogin still set.
                            if (response.getCode() != 0 || response.getData() == null) {
                                tv_phone_no_register_tips.setText(response.getMsg());
                                tv_phone_no_register_tips.setVisibility(View.VISIBLE);
                                return;
                            }
                            CommonLoginModel model = response.getData();
                            // A null or 0 userId sends the user to phone binding. For example,
                            // userId 0 opens PhoneBindingActivity, while userId 15 logs in at
                            // once.
                            if (model.getUserId() != null && model.getUserId() != 0) {
                                // Cleared before the login so a repeated WxAuthEvent cannot start
                                // a second one.
                                weChatLogin = false;
                                loginWithWeChat(model);
                            } else {
                                // weChatLogin stays true on this branch so the LoginModelHolder
                                // handler below still accepts the bound model.
                                PhoneBindingActivity.start(this, model);
                            }
                        },
                        e -> showLoginProgress(this, false));
    }

    /**
     * The phone was bound to the WeChat account (SmsCaptchaActivity): log in with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginModelHolder event) {
        if (!weChatLogin) {
            return;
        }
        // Cleared first so a duplicate event is ignored.
        weChatLogin = false;
        loginWithWeChat(event.getModel());
    }

    public final void loginWithWeChat(CommonLoginModel model) {
        // Stored before the request; handleLoginResult reads it to copy the WeChat profile onto
        // the saved user.
        weChatModel = model;
        login(WeChatLoginHelper.INSTANCE.loginParams(model));
    }

    /**
     * api/login/doLogin, then the IM token for the user; the reply goes to SmsLoginResultCallback.
     */
    public final void login(JSONObject json) {
        // Without a network nothing is sent and the progress is never shown.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        // Hides any message left from an earlier refused attempt.
        tv_phone_no_register_tips.setVisibility(View.INVISIBLE);
        showLoginProgress(this, true);
        // flatMap starts the token request only after a login reply arrives. subscribeOn puts both
        // requests on io, and observeOn hands the final reply to SmsLoginResultCallback on the
        // main thread.
        ApiClient.getApi()
                .login(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(json))
                .flatMap(SmsLoginActivity::requestNetEaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsLoginResultCallback(this));
    }

    public static Observable<Response<LoginResponse>> requestNetEaseToken(Response<LoginResponse> response) {
        // The pass-through is built from the login reply, so the token answer can be mapped back
        // onto it.
        return requestNetEaseToken(response, new SmsLoginPassThrough(response));
    }

    /**
     * A successful login or registration asks api/im/createToken for the user's IM token (IM
     * account = user id) and hands its answer to the screen's pass-through; a refused one passes on
     * as it is.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Response<LoginResponse>> requestNetEaseToken(Response<LoginResponse> response, Function passThrough) {
        // A refusal, or a reply without data or user, is emitted unchanged. No token request is
        // made, and the callback sees the original code and message.
        if (response.getCode() != 0 || response.getData() == null || response.getData().getUser() == null) {
            return Observable.just(response);
        }
        LoginResponse data = response.getData();
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        // The token just returned by the login goes with this request, because handleLoginResult
        // has not yet saved the session.
        params.put("token", data.getToken());
        params.put("userCode", AppUtils.emptyIfNull(data.getUser().getId()));
        JSONObject json = new JSONObject();
        try {
            json.put("accid", data.getUser().getId());
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        return ApiClient.getApi()
                .createImToken(params, RequestUtils.toRequestBody(json))
                .map(passThrough);
    }

    /**
     * 重新开始倒计时
     */
    public final void resumeCountDown() {
        // Same 60 s resume rule as FindPasswdSmsActivity.
        if (countDownTimer != null && !countDownTimer.ready && countDownTimer.startTime + 60 * 1000 > System.currentTimeMillis()) {
            long startTime = countDownTimer.startTime;
            // Example: a code sent at startTime 10 000 with the screen recreated at 40 000 resumes
            // with 10 000 + 60 000 - 40 000 = 30 000 ms left. At 70 000 or later, or when the old
            // timer is ready, the else branch makes a full 60 000 ms timer.
            long t = startTime + 60 * 1000 - System.currentTimeMillis();
            newCountDown(this, t);
            // The old start time was read before newCountDown replaced countDownTimer and is
            // written onto the new timer, so a later resume still measures from the original send.
            countDownTimer.startTime = startTime;
            countDownTimer.startCountDown(false);
        } else {
            // No running lock: a full 60 s timer is prepared, but nothing here starts it.
            newCountDown(this, 60 * 1000);
        }
    }

    public static void newCountDown(SmsLoginActivity activity, long millisInFuture) {
        // Ticks every 1000 ms; because the field is static, it always points at the timer built
        // for the latest screen.
        countDownTimer = new SmsLoginCountdown(activity, millisInFuture, 1000L);
    }

    /**
     * 获取短信验证码 (type "1", the login code)
     */
    public static void requestSmsCode(SmsLoginActivity activity, String phone) {
        if (!AppUtils.isNetworkConnected(activity)) {
            ToastUtils.showToastRes(activity, R.string.comm_net_error);
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // SmsRegisterActivity sends "3" to the same sendSms call.
            param.put("type", "1");
            param.put("mobile", phone);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        ApiClient.getApi().sendSms(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsLoginSendCodeCallback(activity));
    }

    public static void showLoginProgress(SmsLoginActivity activity, boolean show) {
        int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility changes at once, then the alpha fade runs; SmsLoginProgressAnimator gets the
        // same flag for the animation's end.
        activity.login_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.login_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new SmsLoginProgressAnimator(activity, show));
    }

    /**
     * Copies the IM account and token of api/im/createToken into the login reply.
     */
    public static void attachNetEaseToken(Response loginReply, Response tokenReply) {
        // instanceof is also false for null data, so such a reply is left alone. A failed token
        // reply leaves netEaseToken null.
        if (tokenReply.getCode() == 0 && loginReply.getData() instanceof LoginResponse) {
            ((LoginResponse) loginReply.getData()).setNetEaseToken((NetEaseToken) tokenReply.getData());
        }
    }

    public static void loginNim(SmsLoginActivity activity, Response response) {
        NetEaseToken netEaseToken = ((LoginResponse) response.getData()).getNetEaseToken();
        // A missing token gives a null account and token here rather than an exception.
        String accid = netEaseToken == null ? null : netEaseToken.getAccid();
        String token = netEaseToken == null ? null : netEaseToken.getToken();
        // SmsLoginNimCallback gets the reply and the IM token for the steps that follow the IM
        // login.
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(accid, token))
                .setCallback(new SmsLoginNimCallback(activity, response, token));
    }

    /**
     * Runs on every IM outcome: the session (API token and user) is saved, the LoginEvent posted and
     * the result for the caller set.
     */
    public static void handleLoginResult(SmsLoginActivity activity, Response response) {
        showLoginProgress(activity, false);
        LoginResponse data = (LoginResponse) response.getData();
        UserInfo user = data.getUser();
        CommonLoginModel model = activity.weChatModel;
        // Only for a WeChat login: the WeChat profile replaces these fields on the user before it
        // is saved.
        if (model != null) {
            user.setLoginType(model.getLoginType());
            user.setOpenId(model.getOpenid());
            user.setWechatNick(model.getNickname());
            user.setHeadimgurl(model.getHeadimgurl());
            user.setSex(model.getSex());
            user.setCity(model.getCity());
        }
        // Token and user are saved before the LoginEvent is posted, so subscribers already find
        // the new session.
        AccountUtils.saveToken(data.getToken());
        AccountUtils.saveUserInfo(user);
        activity.setResult(2001);
        // The event carries the WeChat model, or null for a phone login.
        EventBus.getDefault().post(new LoginEvent(model));
    }

    /**
     * Saves the IM token after the IM login succeeded; the IM account is the user id.
     */
    public static void saveImToken(SmsLoginActivity activity, String token) {
        AccountUtils.saveImToken(token);
        NimUIKit.setAccount(AccountUtils.getUserId());
    }
}
