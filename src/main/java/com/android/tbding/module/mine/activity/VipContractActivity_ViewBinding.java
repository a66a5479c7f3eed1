/*
 * Binds VipContractActivity's single WebView field from a layout root and clears it in unbind. A
 * missing id or a non-WebView view throws during construction, and a second unbind throws.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;

import com.android.tbding.R;
import com.tencent.smtt.sdk.WebView;

import butterknife.internal.Utils;

public class VipContractActivity_ViewBinding implements Unbinder {
  public VipContractActivity activity;

  public VipContractActivity_ViewBinding(VipContractActivity activity, View source) {
    this.activity = activity;

    // The type is the com.tencent.smtt WebView, so the layout must declare that class.
    activity.wb_user_agreement = Utils.findRequiredViewAsType(source, R.id.wb_user_agreement, "field 'wb_user_agreement'", WebView.class);
  }



  @Override
  public void unbind() {
    VipContractActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.wb_user_agreement = null;
  }
}
