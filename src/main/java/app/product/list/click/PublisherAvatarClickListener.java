/*
 * Avatar tap handler for a package row: the callback and publisher id are both fetched from the
 * holder at tap time, so they follow whatever the holder was last bound to.
 */
package app.product.list.click;

import android.view.View;

import app.product.listener.ProductActionListener;

public final class PublisherAvatarClickListener implements View.OnClickListener {
  public final ProductDetailAdapter.PackageViewHolder holder;

  public PublisherAvatarClickListener(ProductDetailAdapter.PackageViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    ProductActionListener listener = holder.getCallback();
    if (listener != null) {
      // Passes the holder's publisher id to onPublisherClick. Nothing is sent when no listener is
      // set.
      listener.onPublisherClick(holder.getPublisherId());
    }
  }
}
