/*
 * Confirm-dialog callback that opens the order detail screen for a created order. On confirm it
 * builds an intent carrying the order id as a string under ORDER_NO and the first entry of
 * MyOrderActivity.TITLES under TITLE. Cancel does nothing.
 */
package app.product.detail;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.product.model.AddOrderModel;

import app.lifecycle.ConfirmDialog;

public final class OrderDialogCallback implements ConfirmDialog.ConfirmCallback {

  public final ProductDetailFragment activity;

  public final AddOrderModel orderModel;

  public OrderDialogCallback(ProductDetailFragment activity, AddOrderModel orderModel) {
    this.activity = activity;
    this.orderModel = orderModel;
  }

  @Override
  public void onConfirm() {
    Intent intent = new Intent(TbdApplication.getContext(), OrderDetailActivity.class);
    intent.putExtra("ORDER_NO", String.valueOf(orderModel.getOrderId()));
    intent.putExtra("TITLE", MyOrderActivity.TITLES[0]);
    // The intent is started through the fragment, so the fragment must still be attached when the
    // dialog is confirmed.
    activity.startActivity(intent);
  }

  @Override
  public void onCancel() {
  }
}
