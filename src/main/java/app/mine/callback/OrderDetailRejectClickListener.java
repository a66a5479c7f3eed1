package app.mine.callback;

import android.view.View;

import app.lifecycle.ConfirmDialog;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

public class OrderDetailRejectClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailRejectClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the user confirms, and OrderDetailConfirmListener2 gets the
        // answer. The dialog is tagged with getLogTag().
        ConfirmDialog.newInstance("是否拒绝？", new OrderDetailConfirmListener2(this)).show(activity.getSupportFragmentManager(), OrderDetailActivity.getLogTag());
    }
}
