/*
 * Binds ChangePasswdActivity's phone, code, get-code and next-button fields to views in source,
 * and attaches click listeners to the get-code text and the next button. Both clickable views are
 * kept so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.mine.callback.ChangePasswdNextListener;
import app.mine.callback.ChangePasswdVerifyClickListener;

public class ChangePasswdActivity_ViewBinding implements Unbinder {
  public ChangePasswdActivity target;

  /**
   * Kept only so unbind can detach the get-code click listener.
   */
  public View getVerifyCodeView;

  public View nextStageView;

  public ChangePasswdActivity_ViewBinding(final ChangePasswdActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast for its field and then given its listener, and the
    // string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'getVerifyCode' and method 'onGetVerifyCodeClick'");
    target.getVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'getVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new ChangePasswdVerifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next_stage, "field 'btnNext' and method 'onBtnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next_stage, "field 'btnNext'", Button.class);
    nextStageView = view;
    view.setOnClickListener(new ChangePasswdNextListener(this, target));
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswdActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getVerifyCode = null;
    target.btnNext = null;
    target.et_phone = null;
    target.et_verify_code = null;

    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    nextStageView.setOnClickListener(null);
    nextStageView = null;
  }
}
