/*
 * Asks the user to confirm deleting the order, in a dialog shown with the activity's fragment
 * manager and log tag. The delete request is sent only from OrderDetailDeleteConfirm when the user
 * confirms.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.ConfirmDialog;

public class OrderDetailDeleteClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailDeleteClick(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        //给与用户确认是否删除
        ConfirmDialog.newInstance("是否删除订单？", new OrderDetailDeleteConfirm(OrderDetailDeleteClick.this))
                .show(activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
