/*
 * Confirm-dialog callback for OrderClickListener. Confirming asks the activity's detail fragment
 * to placeOrder, and does nothing if no fragment is present. Cancelling shows a short toast on the
 * activity.
 */
package app.product.detail.click;

import app.common.util.ToastUtils;
import app.lifecycle.ConfirmDialog;
import app.product.detail.ProductDetailFragment;

public final class OrderDialogCallback implements ConfirmDialog.ConfirmCallback {

  public final OrderClickListener clickListener;

  public OrderDialogCallback(OrderClickListener listener) {
    this.clickListener = listener;
  }

  @Override
  public void onConfirm() {
    ProductDetailFragment fragment = clickListener.activity.getDetailFragment();
    if (fragment != null) {
      fragment.placeOrder();
    }
  }

  @Override
  public void onCancel() {
    ToastUtils.showShortToast(clickListener.activity, "您点击了取消");
  }
}
