package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity_ViewBinding;

import d.a.b_2;

public class OrderDetailAcceptRefundClickListener extends b_2 {
    public final OrderDetailActivity_ViewBinding binding;
    public final OrderDetailActivity activity;

    public OrderDetailAcceptRefundClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        // Click to accept a refund. The activity's onClickAcceptRefund() decides what happens, and
        // this class adds no checks.
        activity.onClickAcceptRefund();
    }
}
