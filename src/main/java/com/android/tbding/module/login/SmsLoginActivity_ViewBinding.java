/*
 * Connects activity_sms_login to SmsLoginActivity. Each required view is found in the inflated
 * layout and stored in the activity's public fields. Five views get click listeners, built from
 * this binding and the activity, that call its handlers. The click views are also kept here so
 * unbind can remove their listeners after the activity fields are set to null. An id missing from
 * the layout makes the constructor fail, naming the field or method in the message.
 */
package com.android.tbding.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import login.handlers.SmsLoginAcctClick;
import login.handlers.SmsLoginGetCodeClick;
import login.handlers.SmsLoginRegisterClick;
import login.handlers.SmsLoginSmsClick;
import login.handlers.SmsLoginWeChatClick;

/**
 * Binds activity_sms_login views to the activity's public fields and wires its five click targets.
 */
public class SmsLoginActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, after which unbind returns without touching the views.
     */
    public SmsLoginActivity target;

    /**
     * The account, register and WeChat views have no activity field, so these view fields are the
     * only references unbind has to them.
     */
    public View viewGetVerifyCode;

    public View viewBtnLogin;

    public View viewAcctLogin;

    public View viewRegister;

    public View viewWeChatLogin;

    public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View source) {
        this.target = target;
        // clickView is reused for each click target, and each is saved in its own field before the
        // variable is overwritten.
        View clickView = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'getVerifyCode' and method 'onGetVerifyCodeClick'");
        target.getVerifyCode = Utils.castView(clickView, R.id.tv_get_verify_code, "field 'getVerifyCode'", TextView.class);
        this.viewGetVerifyCode = clickView;
        clickView.setOnClickListener(new SmsLoginGetCodeClick(this, target));
        clickView = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onSmsLogin'");
        target.btn_login = Utils.castView(clickView, R.id.btn_login, "field 'btn_login'", Button.class);
        this.viewBtnLogin = clickView;
        clickView.setOnClickListener(new SmsLoginSmsClick(this, target));
        // Only a method is bound here, so the view is not cast and is kept only in viewAcctLogin.
        clickView = Utils.findRequiredView(source, R.id.tv_acct_login, "method 'onAcctLogin'");
        this.viewAcctLogin = clickView;
        clickView.setOnClickListener(new SmsLoginAcctClick(this, target));
        clickView = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
        this.viewRegister = clickView;
        clickView.setOnClickListener(new SmsLoginRegisterClick(this, target));
        clickView = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onWeChatLogin'");
        this.viewWeChatLogin = clickView;
        clickView.setOnClickListener(new SmsLoginWeChatClick(this, target));
        // Plain field lookups follow the click wiring; these views get no listener.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        target.tv_phone_no_register_tips = Utils.findRequiredViewAsType(source, R.id.tv_phone_no_register_tips, "field 'tv_phone_no_register_tips'", TextView.class);
        target.login_progress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'login_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SmsLoginActivity target = this.target;
        if (target == null) {
            return;
        }
        // The target is cleared before the views so a second call stops at the null check.
        this.target = null;
        target.getVerifyCode = null;
        target.btn_login = null;
        target.etPhone = null;
        target.et_verify_code = null;
        target.tv_phone_no_register_tips = null;
        target.login_progress = null;
        // Listeners are removed after the activity fields are set to null; the stored view
        // references make that possible.
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewAcctLogin.setOnClickListener(null);
        viewAcctLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewWeChatLogin.setOnClickListener(null);
        viewWeChatLogin = null;
    }
}
