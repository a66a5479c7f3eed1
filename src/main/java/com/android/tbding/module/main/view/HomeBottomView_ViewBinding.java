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

    // layout_item_bottom_view must contain R.id.iv_image and R.id.tv_title for initView to get
    // both fields.
    target.ivImage = Utils.b(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

}
