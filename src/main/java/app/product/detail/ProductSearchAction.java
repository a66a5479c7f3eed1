/*
 * Action handler that lets the base handler's onLoad run first, then opens the search screen from
 * the product fragment's context.
 */
package app.product.detail;

import com.android.tbding.module.product.activity.SearchActivity;
import com.android.tbding.module.product.fragment.ProductFragment;

import app.lifecycle.BaseActionHandler;

public class ProductSearchAction extends BaseActionHandler {

  public final ProductFragment fragment;

  public ProductSearchAction(ProductFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoad() {
    super.onLoad();
    SearchActivity.companion.start(fragment.getContext());
  }
}
