/*
 * Click handler that shows the confirm-order dialog with an OrderConfirmCallback. The dialog uses
 * the fragment_make_order tag, the same tag OrderClickListener gives its dialog.
 */
package app.product.detail.click;

import android.view.View;

import com.android.tbding.module.product.activity.ProductDetailActivity;

import app.lifecycle.ConfirmDialog;

public final class OrderConfirmClick implements View.OnClickListener {

  public final ProductDetailActivity activity;

  public OrderConfirmClick(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ConfirmDialog.newInstance("是否确认下单", new OrderConfirmCallback(this))
            .show(activity.getSupportFragmentManager(), "fragment_make_order");
  }
}
