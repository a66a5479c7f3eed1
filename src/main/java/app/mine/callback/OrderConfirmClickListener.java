/*
 * Asks before confirming an order. Each click shows a ConfirmDialog whose
 * OrderConfirmDialogCallback sends the request only if the user agrees; the dialog is tagged with
 * OrderDetailActivity's log tag.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.ConfirmDialog;

public class OrderConfirmClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否确认订单？", new OrderConfirmDialogCallback(this)).show(this.activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
