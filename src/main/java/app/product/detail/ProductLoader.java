/*
 * Page request handler for the product detail fragment. A null or negative productId skips the
 * request; otherwise getPresenter4 loads that product with the given start and count.
 */
package app.product.detail;

import app.lifecycle.OnItemActionListener;

public final class ProductLoader implements OnItemActionListener {
  public final ProductDetailFragment fragment;

  public ProductLoader(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemAction(int start, int count) {
    Long productId = fragment.getProductId();
    if ((productId != null ? productId : -1L) < 0L) {
      return;
    }
    fragment.getPresenter4().loadProductDetail(fragment.getProductId(), start, count);
  }
}
