package app.mine.callback;

import com.android.tbding.module.mine.activity.OrderDetailActivity;

import app.lifecycle.BaseActionHandler;

public class OrderDetailFinishTask extends BaseActionHandler {
    public final OrderDetailActivity activity;

    public OrderDetailFinishTask(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onFinish() {
        // The base handler's finish logic runs before the order detail activity is closed.
        super.onFinish();
        activity.finish();
    }
}
