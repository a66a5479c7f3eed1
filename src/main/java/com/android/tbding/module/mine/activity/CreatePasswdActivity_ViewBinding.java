/*
 * Binds CreatePasswdActivity's complete button and its two password fields from the inflated
 * layout, and routes button clicks to CreatePasswdNextClick; unbind reverses all of this. The
 * constructor must run before the activity uses those fields, and findRequiredView fails if an id
 * is missing from the layout.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.mine.callback.CreatePasswdNextClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

public class CreatePasswdActivity_ViewBinding implements Unbinder {
    public CreatePasswdActivity target;

    /**
     * Kept so that unbind can still clear the click listener after the target's own field has been
     * set to null.
     */
    public View btnCompleteView;

    public CreatePasswdActivity_ViewBinding(CreatePasswdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onBtnNext'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        btnCompleteView = view;
        view.setOnClickListener(new CreatePasswdNextClick(this,target));
        target.et_passwd_1 = Utils.findRequiredViewAsType(source, R.id.et_passwd_1, "field 'et_passwd_1'", EditText.class);
        target.et_passwd_2 = Utils.findRequiredViewAsType(source, R.id.et_passwd_2, "field 'et_passwd_2'", EditText.class);
    }

    @Override
    public void unbind() {
        CreatePasswdActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnComplete = null;
        target.et_passwd_1 = null;
        target.et_passwd_2 = null;

        // Clearing the listener releases the CreatePasswdNextClick that holds both this binding
        // and the activity.
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
