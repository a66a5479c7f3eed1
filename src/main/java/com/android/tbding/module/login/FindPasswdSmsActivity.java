/*
 * Resets an account password with an SMS code, either from a blank phone field or, when opened
 * with a title extra, for the signed-in user's stored number. onCreate fills the title and phone,
 * restores or creates the shared countdown, hooks one text watcher to all four fields and sets the
 * complete button's state. Tapping get-code opens a drag-verify dialog whose listener receives
 * this activity. Sending the code, the countdown and the reset result are handled by callback
 * objects that are handed this activity and reach back through its public methods and static
 * forwarders. The countdown sits in a static field, so it outlasts any single instance of the
 * screen.
 */
package com.android.tbding.module.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.widget.VelbeTixDialog;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import login.handlers.FindPasswdCountdown;
import login.handlers.FindPasswdCloseListener;
import login.handlers.FindPasswdProgressAnimator;
import login.handlers.FindPasswdResetCallback;
import login.handlers.FindPasswdSendCodeCallback;
import app.common.base.module.login.FindPasswdTextWatcher;
import login.handlers.FindPasswdVerifyListener;
import app.common.util.AccountUtils;
import app.common.util.CountDownHelper;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswdSmsActivity extends BaseActivity {

    public static String TAG = "FindPasswdSmsActivity";

    /**
     * Static, so a countdown started by one instance is still seen after the screen is recreated;
     * resumeCountDown reads its ready flag and startTime to decide whether to continue it.
     */
    public static CountDownHelper sendCodeTimer;

    /**
     * 接收key
     */
    public static String findPasswdParamKey = "FIND_PASSWD_PARAM";


    /**
     * This and the other view fields are assigned by FindPasswdSmsActivity_ViewBinding and set
     * back to null by its unbind, so they are null outside that window.
     */
    public TextView title_find_passwd;

    public Button btn_complete;

    public TextView getVerifyCode;

    public EditText etPhone;

    public EditText et_verify_code;

    public EditText etCreateNewPasswd;

    public EditText etConfirmNewPasswd;

    public ProgressBar login_progress;

    /**
     * 拖动验证dialog
     */
    public VelbeTixDialog velbeTixDialog;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 短信验证码
     */
    public String verifyCode;

    /**
     * 新密码
     */
    public String newPassword;
    /**
     * 登录密码规则
     */
    public static String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$";

    /***
     * 页面初始化
     */
    public void initView() {
        applyStatusBarPadding();
        setTitleRightIcon(R.drawable.icon_quit);
        getTitleView().setListener(new FindPasswdCloseListener(this));
        // A non-empty extra under findPasswdParamKey means the signed-in user is changing the
        // password: it becomes the title, and the phone is taken from the stored account and
        // disabled, so the code can only go to that number.
        String titleLabel = getIntent().getStringExtra(findPasswdParamKey);
        boolean isUpdate = titleLabel != null && !titleLabel.isEmpty();
        if (isUpdate) {
            title_find_passwd.setText(titleLabel);
            UserInfo userInfo = AccountUtils.getUserInfo();
            etPhone.setText(userInfo.getMobile());
            etPhone.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the screen started with request 1013 comes back with 2013, this screen hands 2004
        // to its own caller and closes.
        if (requestCode == 1013 && resultCode == 2013) {
            setResult(2004);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the lower
        // fields and button stay reachable.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_find_passwd_sms);
        initView();
        resumeCountDown();
        addTextWatchers();
        // Runs after the fields are filled and watched, so the button matches their current
        // contents; with the code and password fields still empty it starts disabled, even when
        // the phone was prefilled.
        refreshCompleteButton();
    }

    /**
     * 验证码点击获取
     */
    public void onGetVerifyCodeClick() {

        // Only emptiness is checked here; the number's format is not validated before the dialog
        // opens.
        if (etPhone.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "手机号码不能为空");
            return;
        }

        // A new dialog is built on each tap, and its verify listener is given this activity.
        velbeTixDialog = new VelbeTixDialog(this);
        velbeTixDialog.setVerifyListener(new FindPasswdVerifyListener(this));
        velbeTixDialog.show();
    }

    /**
     * 重新开始倒计时
     */
    public final void resumeCountDown() {
        // Continues a running countdown only if it is not marked ready and fewer than 60 s have
        // passed since its start. Example: started 25 000 ms ago, so t = 60 000 - 25 000 = 35 000
        // ms remain, and a new timer is built for that span.
        if (sendCodeTimer != null && !sendCodeTimer.ready && sendCodeTimer.startTime + 60 * 1000 > System.currentTimeMillis()) {
            long startTime = sendCodeTimer.startTime;
            long t = startTime + 60 * 1000 - System.currentTimeMillis();
            newCountDown(t);
            // newCountDown replaced the static timer, so the original start time is copied back; a
            // later resume then still measures from the first send, not from this restart.
            sendCodeTimer.startTime = startTime;
            sendCodeTimer.startCountDown(false);
        } else {
            // No live countdown, so a fresh 60 000 ms one is prepared, ticking every 1000 ms as
            // set in newCountDown.
            newCountDown(60 * 1000);
        }
    }

    /**
     * 监听输入框变化
     */
    public void addTextWatchers() {
        // One watcher instance serves all four fields, so a change in any of them reaches the same
        // handler.
        FindPasswdTextWatcher reg = new FindPasswdTextWatcher(this);
        etPhone.addTextChangedListener(reg);
        et_verify_code.addTextChangedListener(reg);
        etCreateNewPasswd.addTextChangedListener(reg);
        etConfirmNewPasswd.addTextChangedListener(reg);
    }

    public final void refreshCompleteButton() {
        // The button is enabled only when all four fields are non-empty; the text is not trimmed
        // here, so a field holding only spaces still counts as filled.
        boolean isEnabled = !etPhone.getText().toString().isEmpty() && !et_verify_code.getText().toString().isEmpty()
                && !etConfirmNewPasswd.getText().toString().isEmpty() && !etCreateNewPasswd.getText().toString().isEmpty();
        btn_complete.setEnabled(isEnabled);
    }

    /**
     * “完成”按钮点击获取
     */
    public void onBtnNext() {
        // Values are trimmed and kept in fields rather than locals.
        phone = etPhone.getText().toString().trim();
        verifyCode = et_verify_code.getText().toString().trim();
        newPassword = etCreateNewPasswd.getText().toString().trim();
        String confirmPwd = etConfirmNewPasswd.getText().toString().trim();
        // The pattern needs at least 8 characters, all ASCII letters or digits, not all digits and
        // not all letters: "abc12345" passes, "12345678" and "abcdefgh" fail, and so does "abc
        // 1234" because of the space.
        if (!newPassword.matches(passwordPattern)) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "密码不符合规则");
            return;
        }

        // The rule is checked before the match, so a weak password is reported even when both
        // entries agree.
        if (!confirmPwd.equals(newPassword)) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "两次输入密码不一致，请确认");
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("mobile", phone);
            json.put("msgNum", verifyCode);
            // The password is sent as the Base64 text of its MD5 digest: 16 digest bytes become a
            // 24-character string, and the typed text itself is not put in the body.
            json.put("newpassword", new String(Base64.encodeBase64(DigestUtils.md5(newPassword))));
        } catch (JSONException e) {
            // A JSON failure is only logged; the request below is still sent with whatever keys
            // were set.
            Log.d(TAG, e.getMessage(), e);
        }
        // The progress bar is shown before the request; nothing in this method hides it again.
        showProgress(true);
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        RequestBody resetRequestBody  = RequestUtils.toRequestBody(json);
        // The request runs on the io scheduler and its result is delivered on the main thread to
        // FindPasswdResetCallback, which is given this activity.
        ApiClient
                .getApi()
                .resetPassword(params, resetRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindPasswdResetCallback(this));
    }

    /**
     * 新建倒计时，由 startCountDown 开始
     */
    public final void newCountDown(long millisInFuture) {
        // Each call replaces the static timer with a new one of the given length and a 1000 ms
        // tick; the previous timer is not cancelled here.
        sendCodeTimer = new FindPasswdCountdown(this, millisInFuture, 1000L);
    }

    /**
     * This and the following static methods only forward to the instance method of the same name
     * on the given activity.
     */
    static public void refreshCompleteButtonFromActivity(FindPasswdSmsActivity findPasswdSmsActivity) {
        findPasswdSmsActivity.refreshCompleteButton();
    }

    static public void newCountDownFromActivity(FindPasswdSmsActivity findPasswdSmsActivity, long millisInFuture) {
        findPasswdSmsActivity.newCountDown(millisInFuture);
    }

    static public void sendVerifyCodeFromActivity(FindPasswdSmsActivity findPasswdSmsActivity, String mobile) {
        findPasswdSmsActivity.sendVerifyCode(mobile);
    }

    static public void showProgressFromActivity(FindPasswdSmsActivity findPasswdSmsActivity, boolean show) {
        findPasswdSmsActivity.showProgress(show);
    }

    public final void showProgress(final boolean show) {
        // From API level 13 (HONEYCOMB_MR2) the bar's alpha is animated to 1 or 0 over the system
        // short animation time, with a listener told which way; older versions just switch
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            login_progress.setVisibility(show? View.VISIBLE : View.GONE);
            login_progress.animate().setDuration(shortAnimTime).alpha(
                    show? 1 : 0).setListener(new FindPasswdProgressAnimator(this, show));
        } else {
            login_progress.setVisibility(show? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取验证码
     */
    public final void sendVerifyCode(String mobile) {

        // Without a network a toast is shown and no request is made.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // This screen requests codes with type "2"; SmsCaptchaActivity uses type "1" for the
            // same sendSms call.
            param.put("type", "2");
            param.put("mobile", mobile);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        RequestBody sendCodeRequestBody = RequestUtils.toRequestBody(param);
        ApiClient.getApi().sendSms(params, sendCodeRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindPasswdSendCodeCallback(this));
    }

}
