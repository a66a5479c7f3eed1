package app.product.list.click;

import android.view.View;

import app.product.listener.ProductActionListener;

/**
 * Tapping the comment title row asks the listener to refresh. With no listener set, it does
 * nothing.
 */
public final class ProductDetailClickListener implements View.OnClickListener {
  public final ProductDetailAdapter.CommentTitleViewHolder holder;

  public ProductDetailClickListener(ProductDetailAdapter.CommentTitleViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    ProductActionListener listener = holder.getCallback();
    if (listener != null) {
      listener.onRefresh();
    }
  }
}
