package app.product.detail.click;

import com.android.tbding.module.product.activity.ProductCommentActivity;

import app.lifecycle.BaseActionHandler;

/**
 * Closes the comment activity when the title's back icon fires, after the base handler's own hook has run.
 */
public final class ProductCommentFinisher extends BaseActionHandler {
  public final ProductCommentActivity activity;

  public ProductCommentFinisher(ProductCommentActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onPrepare() {
    super.onPrepare();
    activity.finish();
  }
}
