/*
 * A ButterKnife binder for MainActivity. The constructor puts the pager into target.viewPager and
 * gives each of the four tab views a click listener built with this binding and the activity.
 * unbind reverses this: it clears the target, the pager and every listener.
 */
package com.android.tbding.module.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

import app.main.listener.MainTabClickListener;
import app.main.listener.MainToolbarClickListener;
import app.main.listener.MainSearchClickListener;
import app.main.listener.MainMenuClickListener;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View viewProduct;

  public View viewChat;

  public View viewSocial;

  public View viewMine;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing from the layout, and the quoted description
    // appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_product, "method 'onClick'");
    // Tab views are kept so unbind can detach their listeners.
    viewProduct = view;
    view.setOnClickListener(new MainTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_chat, "method 'onClick'");
    viewChat = view;
    view.setOnClickListener(new MainToolbarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_social, "method 'onClick'");
    viewSocial = view;
    view.setOnClickListener(new MainSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_mine, "method 'onClick'");
    viewMine = view;
    view.setOnClickListener(new MainMenuClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewSocial.setOnClickListener(null);
    viewSocial = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
