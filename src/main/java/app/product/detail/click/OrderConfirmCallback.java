/*
 * Dialog callback for OrderConfirmClick that only shows a short toast on the activity, one message
 * for confirm and another for cancel; it places no order.
 */
package app.product.detail.click;

import app.common.util.ToastUtils;
import app.lifecycle.ConfirmDialog;

public final class OrderConfirmCallback implements ConfirmDialog.ConfirmCallback {
  public final OrderConfirmClick click;

  public OrderConfirmCallback(OrderConfirmClick click) {
    this.click = click;
  }

  @Override
  public void onConfirm() {
    ToastUtils.showShortToast(click.activity, "您点击了确认");
  }

  @Override
  public void onCancel() {
    ToastUtils.showShortToast(click.activity, "您点击了取消");
  }
}
