/*
 * Attaches the code-entry view, the resend text and the bind button to SmsCaptchaActivity, and
 * wires the resend text's click handler. Only the resend view is kept in this object, because it
 * is the sole view with a listener to remove in unbind.
 */
package com.android.tbding.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import login.handlers.SmsCaptchaResendClick;

import me.leefeng.libverify.VerificationView;

public class SmsCaptchaActivity_ViewBinding implements Unbinder {
    public SmsCaptchaActivity target;

    public View viewTvResend;

    public SmsCaptchaActivity_ViewBinding(SmsCaptchaActivity target, View source) {
        this.target = target;
        target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.verify_View, "field 'mVerifyView'", VerificationView.class);
        View clickView = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onReSend'");
        target.tvResend = Utils.castView(clickView, R.id.tv_resend, "field 'tvResend'", TextView.class);
        this.viewTvResend = clickView;
        // The click handler receives both this binding and the activity.
        clickView.setOnClickListener(new SmsCaptchaResendClick(this, target));
        target.btnBinding = Utils.findRequiredViewAsType(source, R.id.btn_binding, "field 'btnBinding'", Button.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call returns without touching the
        // views.
        SmsCaptchaActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.mVerifyView = null;
        target.tvResend = null;
        target.btnBinding = null;
        viewTvResend.setOnClickListener(null);
        viewTvResend = null;
    }
}
