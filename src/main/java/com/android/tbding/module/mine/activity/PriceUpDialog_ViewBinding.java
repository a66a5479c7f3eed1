/*
 * Binds PriceUpDialog's title text, input field and buttons by id. It attaches click listeners to
 * cancel, confirm and the iv_del icon; the description strings pair these with onCancel, onConfirm
 * and onBtnDel. The clicked views are kept here, and unbind drops only the references this binding
 * holds.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.mine.callback.PriceUpCancelClick;
import app.mine.callback.PriceUpConfirmClick;
import app.mine.callback.PriceUpDeleteClick;

public class PriceUpDialog_ViewBinding implements Unbinder {
  public PriceUpDialog target;

  public View cancelView;

  public View confirmView;

  public View deleteView;

  public PriceUpDialog_ViewBinding(PriceUpDialog target, View source) {
    this.target = target;

    View view;
    target.tv_price_up = Utils.findRequiredViewAsType(source, R.id.tv_price_up, "field 'tv_price_up'", TextView.class);
    target.et_price_up = Utils.findRequiredViewAsType(source, R.id.et_price_up, "field 'et_price_up'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new PriceUpCancelClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirm'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new PriceUpConfirmClick(this, target));
    // iv_del has no field on the dialog; only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onBtnDel'");
    deleteView = view;
    view.setOnClickListener(new PriceUpDeleteClick(this, target));
  }

  @Override
  public void unbind() {
    target = null;
    cancelView = null;
    confirmView = null;
    deleteView = null;
  }
}
