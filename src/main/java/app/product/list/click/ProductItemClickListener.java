/*
 * Click handler for a product row that reports the row's product id to the holder's listener. With
 * no listener nothing happens. A missing ProductItem or ProductModel still calls the listener,
 * with a null id.
 */
package app.product.list.click;

import android.view.View;

import com.android.tbding.module.product.model.ProductModel;

import app.product.item.ProductItem;

public final class ProductItemClickListener implements View.OnClickListener {
  public final ProductAdapter.ProductViewHolder holder;

  public ProductItemClickListener(ProductAdapter.ProductViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    ProductAdapter.OnProductClickListener listener = holder.getListener();
    if (listener != null) {
      Long productId = null;
      ProductItem item = holder.getProduct();
      if (item != null) {
        ProductModel product = item.getProduct();
        if (product != null) {
          productId = product.getId();
        }
      }
      listener.onProductClick(productId);
    }
  }
}
