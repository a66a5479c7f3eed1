/*
 * Login screen for phone-and-password and WeChat sign-in. Both paths build a JSON body and call
 * login, which sends the signed doLogin request, chains the IM token request with flatMap and
 * hands the main-thread reply to AcctLoginResultCallback. weChatLogin decides whether the EventBus
 * WeChat events are handled here, and weChatModel must be set or cleared before login because
 * handleLoginResponse copies its profile into the saved user.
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
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.holder.LoginEvent;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.login.model.LoginModelHolder;
import app.login.model.WxAuthEvent;
import app.login.wechat.WeChatLoginHelper;
import login.handlers.AcctLoginCloseListener;
import login.handlers.AcctLoginNimCallback;
import login.handlers.AcctLoginPassThrough;
import login.handlers.AcctLoginProgressAnimator;
import login.handlers.AcctLoginResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with phone and password (opened from SmsLoginActivity with request 1001). The same two
 * calls and IM login as the SMS login; the caller gets 2001.
 */
public class AcctLoginActivity extends BaseActivity {

    public static String TAG = "AcctLoginActivity";

    /**
     * These view fields are filled by AcctLoginActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only between the two.
     */
    public EditText etPhone;

    public EditText etPasswd;

    public Button btn_login;

    public TextView tv_phone_no_register_tips;

    public ProgressBar login_progress;

    /**
     * Set when this screen asked WeChat for a login, so only it answers the WeChat callbacks.
     */
    public boolean weChatLogin;

    /**
     * The WeChat user of the login running now, or null for a password login.
     */
    public CommonLoginModel weChatModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acct_login);
        setTitleRightIcon(R.drawable.icon_quit);
        getTitleView().setListener(new AcctLoginCloseListener(this));
        // Paired with the unregister in onDestroy; the two @Subscribe methods only receive events
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration logs in, so this screen answers as after a login.
        if (requestCode == 1015 && resultCode == RESULT_OK) {
            // Only request 1015 from onRegister is handled; a cancelled registration, or any
            // result from the 1004 password-reset screen, leaves this screen open.
            setResult(2001);
            finish();
        }
    }

    /**
     * 账号密码登录
     */
    public void onBtnLoginClick() {
        // Both inputs are trimmed, so a password of only spaces counts as empty and edge spaces
        // never reach the hash.
        String phone = etPhone.getText().toString().trim();
        String passwd = etPasswd.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShortToast(this, "手机号码不能为空");
            return;
        }
        if (passwd.isEmpty()) {
            ToastUtils.showShortToast(this, "密码不能为空");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", phone);
            // The password goes out as Base64 of its raw 16-byte MD5 digest, always 24 characters
            // ending in "==".
            json.put("password", new String(Base64.encodeBase64(DigestUtils.md5(passwd))));
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        // Cleared so handleLoginResponse skips the WeChat profile copy and LoginEvent carries
        // null, even after an earlier WeChat attempt on this screen.
        weChatModel = null;
        login(json);
    }

    public void onFindPasswd() {
        startActivityForResult(new Intent(this, FindPasswdSmsActivity.class), 1004);
    }

    public void onRegister() {
        startActivityForResult(new Intent(this, SmsRegisterActivity.class), 1015);
    }

    /**
     * Back to the SMS login screen below.
     */
    public void onSmsLogin() {
        finish();
    }

    public void onWeChatLogin() {
        // Set before the WeChat request so the WxAuthEvent it produces passes the check in Event.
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
        // Both the reply and the error path hide the progress again.
        showProgress(true);
        WeChatLoginHelper.INSTANCE.requestUserInfo(event.getCode())
                .subscribe(response -> {
                            showProgress(false);
                            // A non-zero code or missing data shows the server's message and keeps
                            // weChatLogin set, so a later WxAuthEvent is still handled here.
                            if (response.getCode() != 0 || response.getData() == null) {
                                tv_phone_no_register_tips.setText(response.getMsg());
                                tv_phone_no_register_tips.setVisibility(View.VISIBLE);
                                return;
                            }
                            CommonLoginModel model = response.getData();
                            // A null or zero userId both mean no account is bound yet: userId 0
                            // opens PhoneBindingActivity with weChatLogin still true, so the
                            // LoginModelHolder event that follows binding is accepted.
                            if (model.getUserId() != null && model.getUserId() != 0) {
                                // Cleared before logging in so a repeated event cannot start a
                                // second login.
                                weChatLogin = false;
                                loginWithWeChat(model);
                            } else {
                                PhoneBindingActivity.start(this, model);
                            }
                        },
                        e -> showProgress(false));
    }

    /**
     * The phone was bound to the WeChat account (SmsCaptchaActivity): log in with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginModelHolder event) {
        if (!weChatLogin) {
            return;
        }
        weChatLogin = false;
        loginWithWeChat(event.getModel());
    }

    public final void loginWithWeChat(CommonLoginModel model) {
        // Stored before the request because handleLoginResponse reads it when the reply arrives.
        weChatModel = model;
        login(WeChatLoginHelper.INSTANCE.loginParams(model));
    }

    /**
     * api/login/doLogin, then the IM token for the user; the reply goes to AcctLoginResultCallback.
     */
    public final void login(JSONObject json) {
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        // INVISIBLE rather than GONE keeps the tips' space, so the layout does not jump when an
        // error is shown again.
        tv_phone_no_register_tips.setVisibility(View.INVISIBLE);
        showProgress(true);
        // subscribeOn starts the doLogin request on an io thread; observeOn delivers the final,
        // token-merged reply on the main thread, where the callback runs.
        ApiClient.getApi()
                .login(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(json))
                .flatMap(AcctLoginActivity::requestNetEaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcctLoginResultCallback(this));
    }

    public static Observable<Response<LoginResponse>> requestNetEaseToken(Response<LoginResponse> response) {
        // Shares SmsLoginActivity's token step, passing the login reply together with an
        // AcctLoginPassThrough built from it.
        return SmsLoginActivity.requestNetEaseToken(response, new AcctLoginPassThrough(response));
    }

    public final void showProgress(boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility switches at once and the alpha animation runs on top; the listener is given
        // the same show flag.
        login_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        login_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AcctLoginProgressAnimator(this, show));
    }

    public final void startNimLogin(Response response) {
        // The data is cast without a check, so the reply must carry a LoginResponse. With no IM
        // token merged, accid and token are both null and the IM login is still attempted with
        // them.
        NetEaseToken netEaseToken = ((LoginResponse) response.getData()).getNetEaseToken();
        String accid = netEaseToken == null ? null : netEaseToken.getAccid();
        String token = netEaseToken == null ? null : netEaseToken.getToken();
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(accid, token))
                .setCallback(new AcctLoginNimCallback(this, response, token));
    }

    /**
     * Runs on every IM outcome: the session (API token and user) is saved, the LoginEvent posted and
     * the result for the caller set.
     */
    public final void handleLoginResponse(Response response) {
        showProgress(false);
        LoginResponse data = (LoginResponse) response.getData();
        UserInfo user = data.getUser();
        // Only a WeChat login adds the WeChat openid, nickname, avatar, sex, city and login type
        // to the user before it is saved.
        if (weChatModel != null) {
            user.setLoginType(weChatModel.getLoginType());
            user.setOpenId(weChatModel.getOpenid());
            user.setWechatNick(weChatModel.getNickname());
            user.setHeadimgurl(weChatModel.getHeadimgurl());
            user.setSex(weChatModel.getSex());
            user.setCity(weChatModel.getCity());
        }
        // Token and user are saved before the result and LoginEvent, so subscribers of the event
        // find the account stored.
        AccountUtils.saveToken(data.getToken());
        AccountUtils.saveUserInfo(user);
        // 2001 matches the code onActivityResult returns after registration; this method does not
        // call finish itself.
        setResult(2001);
        EventBus.getDefault().post(new LoginEvent(weChatModel));
    }

    /**
     * Saves the IM token after the IM login succeeded; the IM account is the user id.
     */
    public final void saveImToken(String token) {
        AccountUtils.saveImToken(token);
        NimUIKit.setAccount(AccountUtils.getUserId());
    }

    /**
     * Copies the IM account and token of api/im/createToken into the login reply.
     */
    public static void mergeNetEaseToken(Response loginReply, Response<NetEaseToken> tokenReply) {
        // A token reply with code 0 attaches its NetEaseToken; any other code, or data that is not
        // a LoginResponse, leaves the login reply unchanged, and startNimLogin then finds no
        // token.
        if (tokenReply.getCode() == 0 && loginReply.getData() instanceof LoginResponse) {
            ((LoginResponse) loginReply.getData()).setNetEaseToken(tokenReply.getData());
        }
    }

    /**
     * Static forwarders give the handler classes access to these methods.
     */
    public static void callHandleLoginResponse(AcctLoginActivity activity, Response response) {
        activity.handleLoginResponse(response);
    }

    public static void callSaveImToken(AcctLoginActivity activity, String token) {
        activity.saveImToken(token);
    }

    public static void callShowProgress(AcctLoginActivity activity, boolean show) {
        activity.showProgress(show);
    }

    public static void callStartNimLogin(AcctLoginActivity activity, Response response) {
        activity.startNimLogin(response);
    }
}
