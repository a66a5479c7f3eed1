package com.android.tbding.module.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment_ViewBinding;

import binding.internal.ButterKnifeUtils;

public class ProductLocationFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Kept apart from the target held by the base binding.
   */
  public ProductLocationFragment target2;

  /**
   * The base binding runs first. Then the three search views are required in source, and a missing
   * one fails construction.
   */
  public ProductLocationFragment_ViewBinding(ProductLocationFragment target, View source) {
    super(target, source);
    this.target2 = target;

    target.et_search = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search_hint = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tv_search_hint'", TextView.class);
    target.progress_circular = ButterKnifeUtils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }
}
