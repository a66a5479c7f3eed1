/*
 * Extends the list fragment's base binding, whose constructor runs first, with three more views:
 * the search box, its hint and the progress spinner.
 */
package com.android.tbding.module.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment_ViewBinding;

import butterknife.internal.Utils;

public class ProductLocationFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public ProductLocationFragment target2;

  public ProductLocationFragment_ViewBinding(ProductLocationFragment target, View source) {
    super(target, source);
    this.target2 = target;

    // Each lookup fails and names the quoted field if the id is missing, so layout_location_list
    // must contain all three views.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search_hint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tv_search_hint'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }
}
