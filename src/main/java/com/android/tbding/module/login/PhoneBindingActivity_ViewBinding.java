/*
 * Attaches the phone field and the next-stage button to PhoneBindingActivity and wires the
 * button's click handler; unbind clears both fields and removes that handler. The button view is
 * also kept here so unbind can reach it after the activity's field is cleared.
 */
package com.android.tbding.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import login.handlers.PhoneBindingNextClick;

public class PhoneBindingActivity_ViewBinding implements Unbinder {

    public PhoneBindingActivity target;

    public View viewBtnNextStage;

    public PhoneBindingActivity_ViewBinding(PhoneBindingActivity target, View source) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View clickView = Utils.findRequiredView(source, R.id.btn_next_stage, "field 'btnNextStage' and method 'onNextStage'");
        target.btnNextStage = Utils.castView(clickView, R.id.btn_next_stage, "field 'btnNextStage'", Button.class);
        this.viewBtnNextStage = clickView;
        // The click handler receives both this binding and the activity.
        clickView.setOnClickListener(new PhoneBindingNextClick(this, target));
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call does nothing.
        PhoneBindingActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.etPhone = null;
        target.btnNextStage = null;
        viewBtnNextStage.setOnClickListener(null);
        viewBtnNextStage = null;
    }
}
