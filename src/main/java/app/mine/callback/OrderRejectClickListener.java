/*
 * Asks before rejecting an order. Each click shows a ConfirmDialog with the reject prompt and an
 * OrderRejectConfirmListener tied to this listener, tagged with OrderDetailActivity's log tag.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.ConfirmDialog;

public class OrderRejectClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderRejectClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否拒绝订单？", new OrderRejectConfirmListener(this)).show(this.activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
