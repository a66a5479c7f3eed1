/*
 * Binds the fragment's layout to its fields and hooks click handling onto ten views, using one
 * lookup per view for both the field and the listener. The constructor finds each view under
 * source by id, casts it where the fragment needs a typed field, and attaches a listener object
 * that holds this binding and the fragment. Clickable views are also kept in this object's own
 * fields, because unbind needs them to detach their listeners. unbind must run exactly once after
 * construction: it clears the fragment's fields, then removes every listener and drops every view
 * reference; a second call throws.
 */
package com.android.tbding.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

import app.homepage.AccountClickListener;
import app.homepage.CouponClickListener;
import app.homepage.GradeClickListener;
import app.homepage.HomePageClickListener;
import app.homepage.InviteClickListener;
import app.homepage.OrderClickListener;
import app.homepage.ProductClickListener;
import app.homepage.SettingClickListener;
import app.homepage.TitleViewClickListener;
import app.homepage.VipClickListener;

/**
 * 我的页面
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone,
   * which is what makes a repeated unbind throw.
   */
  public MineFragment target;
  /**
   * These View fields exist only so unbind can reach each clickable view again to remove its
   * listener; several of them have no matching field on the fragment.
   */
  public View titleView;
  public View productView;
  public View orderView;
  public View accountView;
  public View rankView;
  public View couponView;
  public View inviteView;
  public View settingView;
  public View homePageView;
  public View vipButton;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The description string names both the field and the handler, so if the id is missing from
    // the layout, Butterknife's error points at both uses of this one view.
    View view = Utils.findRequiredView(source, R.id.title_view, "field 'clTitleView' and method 'onClickeTitleView'");
    target.clTitleView = Utils.castView(
        view,
        R.id.title_view,
        "field 'clTitleView'",
        ConstraintLayout.class);

    this.titleView = view;
    // The listener gets this binding and the fragment rather than a method reference, so it can
    // reach the fragment's click handler for this view.
    view.setOnClickListener(new TitleViewClickListener(this, target));

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);

    // The same local is reused for each clickable view; it is stored in a field before being
    // overwritten, so no view is lost.
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'iv_open_vip' and method 'openVIP'");
    target.iv_open_vip = Utils.castView(view, R.id.iv_open_vip, "field 'iv_open_vip'", ImageView.class);

    this.vipButton = view;
    view.setOnClickListener(new VipClickListener(this, target));

    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);


    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tv_product' and method 'onClickProduct'");
    target.tv_product = Utils.castView(view, R.id.tv_product, "field 'tv_product'", TextView.class);

    this.productView = view;
    view.setOnClickListener(new ProductClickListener(this, target));

    // From here on the views are looked up only for their click handlers: the fragment gets no
    // field for them, and only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.tv_homepage, "method 'onClickHomePage'");
    this.homePageView = view;
    view.setOnClickListener(new HomePageClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClickOrder'");
    this.orderView = view;
    view.setOnClickListener(new OrderClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClickAccount'");
    this.accountView = view;
    view.setOnClickListener(new AccountClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onClickGrade'");
    this.rankView = view;
    view.setOnClickListener(new GradeClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClickCoupon'");
    this.couponView = view;
    view.setOnClickListener(new CouponClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'inviteFrient'");
    this.inviteView = view;
    view.setOnClickListener(new InviteClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickSettings'");
    this.settingView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is nulled, so its view fields can still
    // be cleared below.
    MineFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as used up, so the check above rejects any later
    // call.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be freed while the fragment
    // object lives on.
    target.ivImage = null;
    target.clTitleView = null;
    target.tv_phone = null;
    target.tv_sign = null;
    target.iv_open_vip = null;
    target.iv_vip = null;
    target.tv_product = null;

    // Setting the listener to null drops the listener's references to this binding and the
    // fragment; each view field is then nulled in the same order the constructor bound them.
    this.titleView.setOnClickListener(null);
    this.titleView = null;

    this.vipButton.setOnClickListener(null);
    this.vipButton = null;

    this.productView.setOnClickListener(null);
    this.productView = null;

    this.homePageView.setOnClickListener(null);
    this.homePageView = null;

    this.orderView.setOnClickListener(null);
    this.orderView = null;

    this.accountView.setOnClickListener(null);
    this.accountView = null;

    this.rankView.setOnClickListener(null);
    this.rankView = null;

    this.couponView.setOnClickListener(null);
    this.couponView = null;

    this.inviteView.setOnClickListener(null);
    this.inviteView = null;

    this.settingView.setOnClickListener(null);
    this.settingView = null;
  }

}
