/*
 * Second step of a password reset. onCreate reads the phone and SMS code from the intent extras;
 * onBtnNext checks the new password against the shared rule and its confirmation, then sends
 * mobile, msgNum and the hashed newpassword in a signed resetPassword request on an io thread,
 * passing the main-thread reply to ResetPasswordCallback. setProgressVisible is public and static
 * and takes the activity as an argument.
 */
package com.android.tbding.module.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.android.tbding.R;

import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.core.base.ui.BackClickListener;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import login.handlers.LoginProgressAnimatorListener;
import login.handlers.ResetPasswordCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of a password reset: the phone and SMS code come as extras, the new password is
 * typed twice. Success answers 2013 (FindPasswdSmsActivity passes it on as 2004 for request 1013).
 */
public class FindPasswdResetActivity extends BaseActivity {

    public static String TAG = "FindPasswdResetActivity";

    public static final String EXTRA_PHONE = "extra_phone";

    public static final String EXTRA_VERIFY_CODE = "extra_verify_code";

    public EditText etCreateNewPasswd;

    public EditText etConfirmNewPasswd;

    public Button btn_next;

    public ProgressBar login_progress;

    public String phone;

    public String verifyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_passwd_reset);
        setTitleText("重置密码");
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new BackClickListener(this));
        // getStringExtra gives null for a missing extra, and org.json's put with a null value
        // stores nothing, so that key is then left out of the request body.
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        verifyCode = getIntent().getStringExtra(EXTRA_VERIFY_CODE);
    }

    /**
     * 下一步：提交新密码
     */
    public void onBtnNext() {
        String newPassword = etCreateNewPasswd.getText().toString().trim();
        String confirmPwd = etConfirmNewPasswd.getText().toString().trim();
        // Same rule as FindPasswdSmsActivity: 8+ letters and digits, not all of one kind.
        if (!newPassword.matches(FindPasswdSmsActivity.passwordPattern)) {
            // Checks run rule, then match, then network, so only the first failure is toasted and
            // no request is sent.
            ToastUtils.showShortToast(this, "密码不符合规则");
            return;
        }
        if (!confirmPwd.equals(newPassword)) {
            // Only newPassword is tested against the rule; the confirmation must equal it after
            // trimming, so "abc12345" and " abc12345 " match.
            ToastUtils.showShortToast(this, "两次输入密码不一致，请确认");
            return;
        }
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtils.showToastRes(this, R.string.comm_net_error);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", phone);
            json.put("msgNum", verifyCode);
            // Hashed as at login: Base64 of the 16-byte MD5 digest, 24 characters.
            json.put("newpassword", new String(Base64.encodeBase64(DigestUtils.md5(newPassword))));
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        setProgressVisible(this, true);
        ApiClient.getApi()
                .resetPassword(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPasswordCallback(this));
    }

    public static void setProgressVisible(FindPasswdResetActivity activity, boolean visible) {
        int shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility changes at once while alpha fades to 1 or 0 over the short animation time;
        // the listener gets the same flag.
        activity.login_progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.login_progress.animate().setDuration(shortAnimTime).alpha(
                visible ? 1 : 0).setListener(new LoginProgressAnimatorListener(activity, visible));
    }
}
