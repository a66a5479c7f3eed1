/*
 * Looks up the reset screen's views in the inflated layout and stores them in the activity's
 * fields. It also sends clicks on the next button to a BtnNextClickListener built from this
 * binding and the activity, and unbind undoes both. Every lookup is required, so the constructor
 * fails if an id is absent from the layout.
 */
package com.android.tbding.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import login.handlers.BtnNextClickListener;

/**
 * Binds activity_find_passwd_reset: the two password fields, the next button and the progress.
 */
public class FindPasswdResetActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, so a second unbind call sees null and returns at once.
     */
    public FindPasswdResetActivity target;

    /**
     * Kept here so unbind can still remove the click listener after the activity's btn_next field
     * has been set to null.
     */
    public View viewBtnNext;

    public FindPasswdResetActivity_ViewBinding(FindPasswdResetActivity target, View source) {
        this.target = target;
        // The description string appears only in the error raised when the id is missing from the
        // layout.
        View clickView = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onBtnNext'");
        target.btn_next = Utils.castView(clickView, R.id.btn_next, "field 'btn_next'", Button.class);
        this.viewBtnNext = clickView;
        clickView.setOnClickListener(new BtnNextClickListener(this, target));
        target.etCreateNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_create_new_passwd, "field 'etCreateNewPasswd'", EditText.class);
        target.etConfirmNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_passwd, "field 'etConfirmNewPasswd'", EditText.class);
        target.login_progress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'login_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FindPasswdResetActivity target = this.target;
        if (target == null) {
            return;
        }
        // Cleared first so this binding drops the activity and any later call stops at the null
        // check.
        this.target = null;
        target.btn_next = null;
        target.etCreateNewPasswd = null;
        target.etConfirmNewPasswd = null;
        target.login_progress = null;
        // Removes the listener that was given this binding and the activity.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
