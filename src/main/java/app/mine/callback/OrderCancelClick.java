/*
 * Shows a dialog asking whether to cancel the order. Only its confirm path, OrderCancelConfirm,
 * sends the cancel request, so dismissing the dialog changes nothing.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.ConfirmDialog;

public class OrderCancelClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderCancelClick(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        //给与用户确认是否取消
        ConfirmDialog.newInstance("是否取消订单？", new OrderCancelConfirm(OrderCancelClick.this))
                .show(activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
