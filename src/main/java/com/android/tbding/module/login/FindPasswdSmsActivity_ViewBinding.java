/*
 * Attaches the reset screen's views to FindPasswdSmsActivity's public fields and wires its two
 * clickable views, then undoes all of it in unbind. The constructor looks each view up by id in
 * source; a missing view, or one of the wrong type, fails at once with a message naming the field.
 * The get-code text and the complete button are also kept here, so unbind can remove their click
 * listeners.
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

import login.handlers.FindPasswdGetCodeClick;
import login.handlers.FindPasswdNextClick;

public class FindPasswdSmsActivity_ViewBinding implements Unbinder {

    public FindPasswdSmsActivity target;

    public View viewGetVerifyCode;

    public View viewBtnComplete;

    public FindPasswdSmsActivity_ViewBinding(FindPasswdSmsActivity target, View source) {
        this.target = target;
        // The same view fills the getVerifyCode field and gets the click handler, so it is fetched
        // once and cast separately.
        View clickView = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'getVerifyCode' and method 'onGetVerifyCodeClick'");
        target.getVerifyCode = Utils.castView(clickView, R.id.tv_get_verify_code, "field 'getVerifyCode'", TextView.class);
        this.viewGetVerifyCode = clickView;
        // The click handler receives both this binding and the activity.
        clickView.setOnClickListener(new FindPasswdGetCodeClick(this, target));
        clickView = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onBtnNext'");
        target.btn_complete = Utils.castView(clickView, R.id.btn_complete, "field 'btn_complete'", Button.class);
        this.viewBtnComplete = clickView;
        clickView.setOnClickListener(new FindPasswdNextClick(this, target));
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        target.title_find_passwd = Utils.findRequiredViewAsType(source, R.id.title_find_passwd, "field 'title_find_passwd'", TextView.class);
        target.etCreateNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_create_new_passwd, "field 'etCreateNewPasswd'", EditText.class);
        target.etConfirmNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_passwd, "field 'etConfirmNewPasswd'", EditText.class);
        target.login_progress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'login_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // unbind returns at once when target is already null, so a second call does nothing.
        FindPasswdSmsActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.getVerifyCode = null;
        target.btn_complete = null;
        target.etPhone = null;
        target.et_verify_code = null;
        target.title_find_passwd = null;
        target.etCreateNewPasswd = null;
        target.etConfirmNewPasswd = null;
        target.login_progress = null;
        // Listeners are removed from the views kept in this object, since the activity's own
        // fields were already cleared above.
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
    }
}
