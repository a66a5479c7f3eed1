package app.product.detail.click;

import com.android.tbding.module.product.activity.ProductDetailActivity;

import app.lifecycle.BaseActionHandler;

/**
 * Closes the detail activity when finish fires, after the base handler's own finish has run.
 */
public final class ProductDetailFinisher extends BaseActionHandler {
  public final ProductDetailActivity activity;

  public ProductDetailFinisher(ProductDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void finish() {
    super.finish();
    activity.finish();
  }
}
