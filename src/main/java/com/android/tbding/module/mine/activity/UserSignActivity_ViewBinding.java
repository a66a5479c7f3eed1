/*
 * Binds UserSignActivity's edit field and counter text view from a layout root and clears them in
 * unbind. A missing id or a view of the wrong type throws during construction, and calling unbind
 * twice throws IllegalStateException.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

public class UserSignActivity_ViewBinding implements Unbinder {
  public UserSignActivity activity;

  /**
   * Both ids must be present in the layout passed as source.
   */
  public UserSignActivity_ViewBinding(UserSignActivity activity, View source) {
    this.activity = activity;

    activity.et_sign_desc = Utils.findRequiredViewAsType(source, R.id.et_sign_desc, "field 'et_sign_desc'", EditText.class);
    activity.tv_left_nums = Utils.findRequiredViewAsType(source, R.id.tv_left_nums, "field 'tv_left_nums'", TextView.class);
  }


  @Override
  public void unbind() {
    UserSignActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.et_sign_desc = null;
    target.tv_left_nums = null;
  }
}
