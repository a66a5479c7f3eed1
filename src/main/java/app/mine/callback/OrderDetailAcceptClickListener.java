/*
 * Click handler on the order detail screen that asks the user to confirm taking the order. The
 * dialog is shown through the activity's support fragment manager, tagged with
 * OrderDetailActivity's log tag.
 */
package app.mine.callback;

import android.view.View;

import app.lifecycle.ConfirmDialog;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

public class OrderDetailAcceptClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailAcceptClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent until the user confirms. OrderDetailAcceptDialogCallback then takes
        // the order.
        ConfirmDialog.newInstance("是否接单？", new OrderDetailAcceptDialogCallback(this)).show(activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
