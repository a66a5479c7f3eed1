/*
 * Wires CertificateActivity's public view fields to the views in source by id. It attaches click
 * listeners to the three photo views, the submit button and the skip button. Each clickable View
 * is also kept in a field here, so unbind can detach its listener and drop the reference. unbind
 * clears the activity's fields as well and may run only once per binding.
 */
package com.android.tbding.module.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.register.listener.CertBackClick;
import app.register.listener.CertFrontClick;
import app.register.listener.CertSkipClick;
import app.register.listener.CertSubmitClick;
import app.register.listener.HoldFrontClick;

public class CertificateActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    public CertificateActivity target;

    public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
        target.et_cert_id = Utils.findRequiredViewAsType(source, R.id.et_cert_id, "field 'et_cert_id'", EditText.class);
        // The description names both a field and a method, because this view is stored on the
        // target and also gets a click handler.
        View view = Utils.findRequiredView(source, R.id.iv_cert_front, "field 'iv_cert_front' and method 'onCertFrontImgClick'");
        target.iv_cert_front = Utils.castView(view, R.id.iv_cert_front, "field 'iv_cert_front'", ImageView.class);
        // Kept here so unbind can still reach the view after target's fields are cleared.
        frontView = view;
        frontView.setOnClickListener(new CertFrontClick(this, target));
        view = Utils.findRequiredView(source, R.id.iv_cert_back, "field 'iv_cert_back' and method 'onCertBackImgClick'");
        target.iv_cert_back = Utils.castView(view, R.id.iv_cert_back, "field 'iv_cert_back'", ImageView.class);
        backView = view;
        backView.setOnClickListener(new CertBackClick(this, target));

        view = Utils.findRequiredView(source, R.id.iv_hold_front, "field 'iv_hold_front' and method 'onHoldFrontImageClick'");
        target.iv_hold_front = Utils.castView(view, R.id.iv_hold_front, "field 'iv_hold_front'", ImageView.class);
        holdView = view;
        holdView.setOnClickListener(new HoldFrontClick(this, target));

        view = Utils.findRequiredView(source, R.id.btn_certficate, "field 'btn_certficate' and method 'onClickBtnCert'");
        target.btn_certficate = Utils.castView(view, R.id.btn_certficate, "field 'btn_certficate'", Button.class);
        submitView = view;
        submitView.setOnClickListener(new CertSubmitClick(this, target));

        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);

        // The skip button has no field on the activity; skipView is the only reference to it.
        skipView = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClickBtnSkip'");
        skipView.setOnClickListener(new CertSkipClick(this, target));
    }

    /**
     * Used only by unbind, and null afterwards.
     */
    public View frontView;
    public View backView;
    public View holdView;
    public View submitView;
    public View skipView;

    @Override
    public void unbind() {
        CertificateActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's view references so they do not outlive the binding.
        target.et_real_name = null;
        target.et_cert_id = null;
        target.iv_cert_front = null;
        target.iv_cert_back = null;
        target.iv_hold_front = null;
        target.btn_certficate = null;
        target.progress_circular = null;

        // Listeners are removed before nulling, so the views stop pointing at listener objects
        // that were built with this binding and target.
        frontView.setOnClickListener(null);
        frontView = null;

        backView.setOnClickListener(null);
        backView = null;

        holdView.setOnClickListener(null);
        holdView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
