package app.product.detail.click;

import com.android.tbding.module.product.activity.ProductDetailActivity;

import app.lifecycle.BaseActionHandler;

/**
 * Closes the detail activity when the title's back icon fires, after the base handler's own hook has run.
 */
public final class ProductDetailFinisher extends BaseActionHandler {
  public final ProductDetailActivity activity;

  public ProductDetailFinisher(ProductDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onPrepare() {
    super.onPrepare();
    activity.finish();
  }
}
