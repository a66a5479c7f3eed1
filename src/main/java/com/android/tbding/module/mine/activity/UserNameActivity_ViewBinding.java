/*
 * Binds UserNameActivity's two widget fields from a layout root and clears them in unbind. A
 * missing id or a view of the wrong type makes construction throw, and a second unbind throws
 * IllegalStateException.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

public class UserNameActivity_ViewBinding implements Unbinder {
  public UserNameActivity activity;

  public UserNameActivity_ViewBinding(UserNameActivity activity, View source) {
    this.activity = activity;

    // The field tvTextView is bound to R.id.tv_text_num, so the field name and the id differ.
    activity.tvTextView = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextView'", TextView.class);
    activity.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
  }



  @Override
  public void unbind() {
    UserNameActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTextView = null;
    target.etUserName = null;
  }
}
