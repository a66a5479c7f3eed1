/*
 * Fills SmsRegisterActivity's view fields from a root view in one pass. Each required view is
 * looked up by id and cast into its field, and the two clickable views also get click objects
 * built from this binding and the activity. The binding keeps those two views itself, so unbind
 * can detach their listeners after it has nulled the activity's fields. unbind may run only once,
 * and the target field doubles as the "still bound" flag.
 */
package com.android.tbding.module.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.register.listener.GetVerifyCodeClick;
import app.register.listener.SmsRegisterClick;

/**
 * Binds the register screen's fields, the get-code click and the register click. unbind undoes
 * them.
 */
public class SmsRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, so a second unbind sees null and throws.
     */
    public SmsRegisterActivity target;

    /**
     * These are held apart from the activity's fields because unbind nulls those first and still
     * needs these views to clear their click listeners.
     */
    public View getCodeView;
    public View registerView;

    public SmsRegisterActivity_ViewBinding(SmsRegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, so a layout change surfaces here at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        // A single lookup serves two uses: the same view is cast into getVerifyCode and also
        // receives the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'getVerifyCode' and method 'onGetVerifyCodeClick'");
        target.getVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'getVerifyCode'", TextView.class);
        getCodeView = view;
        getCodeView.setOnClickListener(new GetVerifyCodeClick(this, target));
        target.tv_phone_no_register_tips = Utils.findRequiredViewAsType(source, R.id.tv_phone_no_register_tips, "field 'tv_phone_no_register_tips'", TextView.class);
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onRegister'");
        target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
        registerView = view;
        registerView.setOnClickListener(new SmsRegisterClick(this, target));
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SmsRegisterActivity target = this.target;
        // The check comes before anything is cleared, so a repeated call changes nothing and only
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.et_verify_code = null;
        target.getVerifyCode = null;
        target.tv_phone_no_register_tips = null;
        target.cb_agreement = null;
        target.tv_agreement = null;
        target.btn_register = null;
        target.progress_circular = null;

        // Clearing the listeners drops the views' references to the click objects, which hold both
        // this binding and the activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
