/*
 * Binds PerfectCompanyWithAgreementActivity's web view, checkbox and next button from the inflated
 * layout and attaches the next-button click listener. unbind clears those fields, detaches the
 * listener and throws if it is called again.
 */
package com.android.tbding.module.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.android.tbding.R;
import com.tencent.smtt.sdk.WebView;

import butterknife.internal.Utils;

import app.register.listener.AgreementNextClickListener;

public class PerfectCompanyWithAgreementActivity_ViewBinding implements Unbinder {

    public PerfectCompanyWithAgreementActivity target;

    /**
     * Kept so unbind can detach the listener after the activity's btn_next_stage field has been
     * nulled.
     */
    public View nextView;

    public PerfectCompanyWithAgreementActivity_ViewBinding(PerfectCompanyWithAgreementActivity target, View source){
        this.target = target;

        target.wb_user_agreement = Utils.findRequiredViewAsType(source, R.id.wb_user_agreement, "field 'wb_user_agreement'", WebView.class);
        target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);

        // One lookup serves as both the btn_next_stage field and the view given
        // AgreementNextClickListener.
        View next = Utils.findRequiredView(source, R.id.btn_next_stage, "field 'btn_next_stage' and method 'onClickNextStage'");
        target.btn_next_stage = Utils.castView(next, R.id.btn_next_stage, "field 'btn_next_stage'", Button.class);
        nextView = next;
        next.setOnClickListener(new AgreementNextClickListener(this, target));

    }

    @Override
    public void unbind() {
        // Nulling this.target first makes a repeated unbind fail with IllegalStateException
        // instead of running twice.
        PerfectCompanyWithAgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wb_user_agreement = null;
        target.cb_protocol = null;
        target.btn_next_stage = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }

}
