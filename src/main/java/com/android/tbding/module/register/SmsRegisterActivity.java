/*
 * Runs phone registration. onRegister checks the phone and code, sends a mobile/msgNum body to the
 * registration request, and reuses SmsLoginActivity.requestNetEaseToken to fetch the IM token in
 * the same chain. The listener classes given this activity then drive the static helpers here. The
 * agreement checkbox controls the register button, and the static countDownState keeps the resend
 * lock across screen instances.
 */
package com.android.tbding.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.LoginResponse;
import com.android.tbding.module.login.model.NetEaseToken;
import com.android.tbding.module.login.model.UserInfo;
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
import app.register.listener.NimLoginCallback;
import app.register.listener.ResponsePassThroughFunction;
import app.register.listener.SendCodeCallback;
import app.register.listener.SmsCheckedListener;
import app.register.listener.SmsFinishCallback;
import app.register.listener.SmsLoginCallback;
import app.register.listener.SmsProgressAnimListener;
import app.register.listener.UserAgreementSpan;
import app.register.listener.VelbeTixCallback;
import app.register.listener.VerifyCodeTimer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号注册: phone, SMS code (behind the slider captcha), agreement checkbox, register. The
 * registration is api/register/byMobile, then api/im/createToken, then the IM login; the session is
 * saved, the profile completion opened, and the caller gets RESULT_OK.
 */
public class SmsRegisterActivity extends BaseActivity {

    public static String TAG = "SmsRegisterActivity";

    /**
     * Static so a recreated screen can resume the 60 s resend lock.
     */
    public static CountDownHelper countDownState;

    public TextView getVerifyCode;

    public EditText etPhone;

    public EditText et_verify_code;

    public TextView tv_phone_no_register_tips;

    public ProgressBar progress_circular;

    public CheckBox cb_agreement;

    public TextView tv_agreement;

    public Button btn_register;

    /**
     * A new dialog is created for every code request.
     */
    public VelbeTixDialog velbeTixDialog;

    /**
     * The phone the registration was sent for.
     */
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and the window resizes around it instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_sms_register);
        // initViews and updateRegisterButton use this layout's views, so they must follow
        // setContentView.
        initViews();
        resumeCountDown();
        // Register stays disabled until the agreement is ticked.
        updateRegisterButton(this);
    }

    public void initViews() {
        applyStatusBarPadding();
        setTitleRightIcon(R.drawable.icon_quit);
        getTitleView().setListener(new SmsFinishCallback(this));

        // "《用户协议》" in the agreement line opens the agreement page.
        String text = getString(R.string.register_agreement_text);
        String link = getString(R.string.register_agreement_link);
        SpannableString span = new SpannableString(text);
        // The link text must occur inside the agreement text; if it does not, indexOf returns -1
        // and setSpan gets an out-of-range start.
        int start = text.indexOf(link);
        span.setSpan(new UserAgreementSpan(this), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(span);
        // LinkMovementMethod is needed for the span's click to fire.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener is given the activity; the updateRegisterButton call in onCreate sets the
        // state before any change.
        cb_agreement.setOnCheckedChangeListener(new SmsCheckedListener(this));
    }

    /**
     * 获取验证码：先拖动验证
     */
    public void onGetVerifyCodeClick() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(this, "手机号码不能为空");
            return;
        }
        velbeTixDialog = new VelbeTixDialog(this);
        // VelbeTixCallback receives the captcha outcome; no SMS is sent from this method.
        velbeTixDialog.setVerifyListener(new VelbeTixCallback(this));
        velbeTixDialog.show();
    }

    /**
     * 注册
     */
    public void onRegister() {
        // Stored before the checks, so phone holds the last entered value even when nothing is
        // sent.
        phone = etPhone.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShortToast(this, "手机号码不能为空");
            return;
        }
        if (verifyCode.isEmpty()) {
            ToastUtils.showShortToast(this, "验证码不能为空");
            return;
        }
        // The network check comes before the progress is shown, so nothing is sent or shown while
        // offline.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", phone);
            json.put("msgNum", verifyCode);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        // Hides any message left from an earlier refused attempt.
        tv_phone_no_register_tips.setVisibility(View.INVISIBLE);
        showLoading(this, true);
        // flatMap starts the IM token request only after the registration reply on io.
        // SmsLoginCallback gets the combined reply on the main thread.
        ApiClient.getApi()
                .registerByMobile(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(json))
                .flatMap(SmsRegisterActivity::requestNetEaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsLoginCallback(this));
    }

    public static Observable<Response<LoginResponse>> requestNetEaseToken(Response<LoginResponse> response) {
        // Reuses the login's token request with this screen's pass-through built from the
        // registration reply; a refused registration passes through unchanged.
        return SmsLoginActivity.requestNetEaseToken(response, new ResponsePassThroughFunction(response));
    }

    /**
     * 重新开始倒计时 (same 60 s resume rule as FindPasswdSmsActivity)
     */
    public final void resumeCountDown() {
        // Example: a code sent at 5 000 with the screen recreated at 50 000 leaves 5 000 + 60 000
        // - 50 000 = 15 000 ms. When the timer is ready or 60 s have passed, a full 60 000 ms
        // timer is made instead.
        if (countDownState != null && !countDownState.ready && countDownState.startTime + 60 * 1000 > System.currentTimeMillis()) {
            long startTime = countDownState.startTime;
            long t = startTime + 60 * 1000 - System.currentTimeMillis();
            newCountDown(this, t);
            // startTime was read before newCountDown replaced countDownState and is restored onto
            // the new timer, so later resumes measure from the original send.
            countDownState.startTime = startTime;
            countDownState.startCountDown(false);
        } else {
            newCountDown(this, 60 * 1000);
        }
    }

    public static void newCountDown(SmsRegisterActivity activity, long millisInFuture) {
        // Ticks every 1000 ms; the new timer replaces the static one and is built with this
        // activity.
        countDownState = new VerifyCodeTimer(activity, millisInFuture, 1000L);
    }

    /**
     * 获取短信验证码 (type "3", the registration code)
     */
    public static void sendVerifyCode(SmsRegisterActivity activity, String phone) {
        if (!AppUtils.isNetworkConnected(activity)) {
            ToastUtils.showToastRes(activity, R.string.comm_net_error);
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // The login screen sends "1" to the same sendSms call.
            param.put("type", "3");
            param.put("mobile", phone);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        ApiClient.getApi().sendSms(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeCallback(activity));
    }

    /**
     * Register is enabled exactly while the agreement is ticked.
     */
    public static void updateRegisterButton(SmsRegisterActivity activity) {
        activity.btn_register.setEnabled(activity.cb_agreement.isChecked());
    }

    public static void showLoading(SmsRegisterActivity activity, boolean show) {
        int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility changes at once; the alpha fade and SmsProgressAnimListener follow with the
        // same flag.
        activity.progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.progress_circular.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new SmsProgressAnimListener(activity, show));
    }

    /**
     * Copies the IM account and token of api/im/createToken into the registration reply.
     */
    public static void attachNetEaseToken(Response registerReply, Response tokenReply) {
        // instanceof is also false for null data, so such a reply is left alone. A failed token
        // reply leaves netEaseToken null.
        if (tokenReply.getCode() == 0 && registerReply.getData() instanceof LoginResponse) {
            ((LoginResponse) registerReply.getData()).setNetEaseToken((NetEaseToken) tokenReply.getData());
        }
    }

    /**
     * A refused registration shows the server's message; an accepted one logs in to IM.
     */
    public static void loginWithNim(SmsRegisterActivity activity, Response response) {
        // Returning here means a refused registration gets no IM login and no saved session.
        if (response.getCode() != 0 || response.getData() == null) {
            activity.tv_phone_no_register_tips.setText(response.getMsg());
            activity.tv_phone_no_register_tips.setVisibility(View.VISIBLE);
            return;
        }
        NetEaseToken netEaseToken = ((LoginResponse) response.getData()).getNetEaseToken();
        // A missing token gives a null account and token for the IM login.
        String accid = netEaseToken == null ? null : netEaseToken.getAccid();
        String token = netEaseToken == null ? null : netEaseToken.getToken();
        // NimLoginCallback gets the reply and the IM token for the steps that follow.
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(accid, token))
                .setCallback(new NimLoginCallback(activity, response, token));
    }

    /**
     * Runs on every IM outcome: the session (API token and user) is saved, the LoginEvent posted and
     * the new user taken to complete the profile.
     */
    public static void onRegisterResult(SmsRegisterActivity activity, Response response) {
        // The cast expects data from an accepted registration; loginWithNim only starts the IM
        // login when data is present.
        LoginResponse data = (LoginResponse) response.getData();
        UserInfo user = data.getUser();
        // Saved before the LoginEvent is posted so subscribers see the new session; the null in
        // the event marks that no WeChat model is involved.
        AccountUtils.saveToken(data.getToken());
        AccountUtils.saveUserInfo(user);
        EventBus.getDefault().post(new LoginEvent(null));

        // Opens the profile screen with the phone stored by onRegister; this method itself neither
        // finishes this screen nor sets a result.
        Intent intent = new Intent(activity, PerfectPersonalInfoActivity.class);
        intent.putExtra(PerfectPersonalInfoActivity.EXTRA_PHONE, activity.phone);
        activity.startActivity(intent);
    }

    /**
     * Saves the IM token after the IM login succeeded; the IM account is the user id.
     */
    public static void saveNetEaseToken(SmsRegisterActivity activity, String token) {
        // Only this path saves the IM token; NimUIKit's account is then set from the saved user
        // id.
        AccountUtils.saveImToken(token);
        NimUIKit.setAccount(AccountUtils.getUserId());
    }
}
