package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.BaseActionHandler;

public class OrderDetailFinishTask extends BaseActionHandler {
    public final OrderDetailActivity activity;

    public OrderDetailFinishTask(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onPrepare() {
        // The base handler's hook runs before the order detail activity is closed.
        super.onPrepare();
        activity.finish();
    }
}
