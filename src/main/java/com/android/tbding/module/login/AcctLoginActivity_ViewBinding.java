/*
 * Binds the login layout to AcctLoginActivity. The constructor finds each view in source by id,
 * stores the five clickable ones and gives each a handler holding this binder and the activity,
 * then fills the activity's remaining view fields. unbind undoes all of it, and because it nulls
 * target first, a second call returns at once.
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

import login.handlers.AcctLoginClickListener;
import login.handlers.FindPasswdClickListener;
import login.handlers.RegisterClickListener;
import login.handlers.SmsLoginClickListener;
import login.handlers.WeChatLoginClickListener;

/**
 * Binds activity_acct_login views to the activity's public fields and wires its five click
 * targets.
 */
public class AcctLoginActivity_ViewBinding implements Unbinder {

    public AcctLoginActivity target;

    public View viewBtnLogin;

    public View viewFindPasswd;

    public View viewRegister;

    public View viewSmsLogin;

    public View viewWeChatLogin;

    public AcctLoginActivity_ViewBinding(AcctLoginActivity target, View source) {
        this.target = target;
        // Utils.findRequiredView throws with this description in its message when the id is
        // missing from the layout, so a renamed id fails at bind time rather than later.
        View clickView = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onBtnLoginClick'");
        // btn_login is both a field and a click target; the other four clickable views are kept
        // only in this binder.
        target.btn_login = Utils.castView(clickView, R.id.btn_login, "field 'btn_login'", Button.class);
        this.viewBtnLogin = clickView;
        clickView.setOnClickListener(new AcctLoginClickListener(this, target));
        clickView = Utils.findRequiredView(source, R.id.tv_find_passwd, "method 'onFindPasswd'");
        this.viewFindPasswd = clickView;
        clickView.setOnClickListener(new FindPasswdClickListener(this, target));
        clickView = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
        this.viewRegister = clickView;
        clickView.setOnClickListener(new RegisterClickListener(this, target));
        clickView = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'onSmsLogin'");
        this.viewSmsLogin = clickView;
        clickView.setOnClickListener(new SmsLoginClickListener(this, target));
        clickView = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onWeChatLogin'");
        this.viewWeChatLogin = clickView;
        clickView.setOnClickListener(new WeChatLoginClickListener(this, target));
        // These four are fields only, with no click handling.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
        target.tv_phone_no_register_tips = Utils.findRequiredViewAsType(source, R.id.tv_phone_no_register_tips, "field 'tv_phone_no_register_tips'", TextView.class);
        target.login_progress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'login_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AcctLoginActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            return;
        }
        this.target = null;
        target.btn_login = null;
        target.etPhone = null;
        target.etPasswd = null;
        target.tv_phone_no_register_tips = null;
        target.login_progress = null;
        // Clearing the listeners drops the views' references to the handlers, which hold this
        // binder and the activity.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewFindPasswd.setOnClickListener(null);
        viewFindPasswd = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewSmsLogin.setOnClickListener(null);
        viewSmsLogin = null;
        viewWeChatLogin.setOnClickListener(null);
        viewWeChatLogin = null;
    }
}
