/*
 * Bound to one comment title view holder; the callback is read from the holder on every tap rather
 * than captured here, so a listener set or cleared after binding takes effect at once.
 */
package app.product.list.click;

import android.view.View;

import app.product.listener.ProductActionListener;

/**
 * Tapping the comment title row asks the listener to open the comments. With no listener set, it does
 * nothing.
 */
public final class CommentTitleClickListener implements View.OnClickListener {
  public final ProductDetailAdapter.CommentTitleViewHolder holder;

  public CommentTitleClickListener(ProductDetailAdapter.CommentTitleViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    ProductActionListener listener = holder.getCallback();
    if (listener != null) {
      listener.onCommentsTitleClick();
    }
  }
}
