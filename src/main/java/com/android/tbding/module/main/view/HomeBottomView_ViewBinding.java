/*
 * Binds HomeBottomView's icon and title fields to the iv_image and tv_title children of the given
 * view, and unbind clears them again.
 */
package com.android.tbding.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

public class HomeBottomView_ViewBinding implements Unbinder {
  public HomeBottomView target;

  public HomeBottomView_ViewBinding(HomeBottomView target, View source) {
    this.target = target;

    // This lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBottomView target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
