/*
 * Connects AddProductActivity's view fields to the views with matching ids in source, and attaches
 * click listeners to the product-type label and the location row. The two clickable views are kept
 * in fields so that unbind can detach their listeners after clearing the activity's fields. unbind
 * may run only once.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;
import com.android.tbding.module.social.view.SocialPosterView;

import app.mine.callback.AddProductLocationClickListener;
import app.mine.callback.AddProductTypeClickListener;

public class AddProductActivity_ViewBinding implements Unbinder {
  public AddProductActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View selProdStyleView;

  public View prodLocationView;

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same view can be cast to TextView for the field and also
    // be given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sel_prod_style, "field 'tv_sel_prod_style' and method 'onClickSelType'");
    target.tv_sel_prod_style = Utils.castView(view, R.id.tv_sel_prod_style, "field 'tv_sel_prod_style'", TextView.class);
    selProdStyleView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new AddProductTypeClickListener(this, target));
    target.iv_add_img = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
    target.poster_view = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'poster_view'", SocialPosterView.class);
    target.tv_search_loca = Utils.findRequiredViewAsType(source, R.id.tv_search_loca, "field 'tv_search_loca'", TextView.class);
    target.tv_sel_loca = Utils.findRequiredViewAsType(source, R.id.tv_sel_loca, "field 'tv_sel_loca'", TextView.class);
    target.et_prod_desc = Utils.findRequiredViewAsType(source, R.id.et_prod_desc, "field 'et_prod_desc'", EditText.class);
    target.tv_desc_left_nums = Utils.findRequiredViewAsType(source, R.id.tv_desc_left_nums, "field 'tv_desc_left_nums'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_return = Utils.findRequiredViewAsType(source, R.id.et_return, "field 'et_return'", EditText.class);
    // ll_prod_location has no field on the activity and is looked up only to attach the location
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_prod_location, "method 'onClickProductLocation'");
    prodLocationView = view;
    view.setOnClickListener(new AddProductLocationClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sel_prod_style = null;
    target.iv_add_img = null;
    target.poster_view = null;
    target.tv_search_loca = null;
    target.tv_sel_loca = null;
    target.et_prod_desc = null;
    target.tv_desc_left_nums = null;
    target.et_name = null;
    target.et_price = null;
    target.et_return = null;

    // Detaching the listeners ensures later taps no longer reach the listener objects created in
    // the constructor.
    selProdStyleView.setOnClickListener(null);
    selProdStyleView = null;
    prodLocationView.setOnClickListener(null);
    prodLocationView = null;
  }

}
