package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.MyOrderActivity;

public class MyOrderCancelListener extends BaseActionHandler {
    public final MyOrderActivity activity;

    public MyOrderCancelListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        // Base back-icon handling runs first, then the order screen closes.
        super.onPrepare();
        activity.finish();
    }
}
