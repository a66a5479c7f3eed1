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

  public View selProdStyleView;

  public View prodLocationView;

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a bound field and a click target. Its clicks go to
    // AddProductTypeClickListener.
    view = Utils.a(source, R.id.tv_sel_prod_style, "field 'tv_sel_prod_style' and method 'onClickSelType'");
    target.tv_sel_prod_style = Utils.a(view, R.id.tv_sel_prod_style, "field 'tv_sel_prod_style'", TextView.class);
    selProdStyleView = view;
    view.setOnClickListener(new AddProductTypeClickListener(this, target));
    target.iv_add_img = Utils.b(source, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
    target.poster_view = Utils.b(source, R.id.poster_view, "field 'poster_view'", SocialPosterView.class);
    target.tv_search_loca = Utils.b(source, R.id.tv_search_loca, "field 'tv_search_loca'", TextView.class);
    target.tv_sel_loca = Utils.b(source, R.id.tv_sel_loca, "field 'tv_sel_loca'", TextView.class);
    // All fields bound here are read in onCreate, so binding must run before onCreate uses them.
    target.et_prod_desc = Utils.b(source, R.id.et_prod_desc, "field 'et_prod_desc'", EditText.class);
    target.tv_desc_left_nums = Utils.b(source, R.id.tv_desc_left_nums, "field 'tv_desc_left_nums'", TextView.class);
    target.et_name = Utils.b(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.b(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_return = Utils.b(source, R.id.et_return, "field 'et_return'", EditText.class);
    // The location row is only a click target with no field. Its clicks reach the activity through
    // AddProductLocationClickListener.
    view = Utils.a(source, R.id.ll_prod_location, "method 'onClickProductLocation'");
    prodLocationView = view;
    view.setOnClickListener(new AddProductLocationClickListener(this, target));
  }

}
