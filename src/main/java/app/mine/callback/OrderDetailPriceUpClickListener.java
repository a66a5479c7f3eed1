package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity_ViewBinding;

import d.a.b_2;

public class OrderDetailPriceUpClickListener extends b_2 {
    public final OrderDetailActivity_ViewBinding binding;
    public final OrderDetailActivity activity;

    public OrderDetailPriceUpClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        // Click on the price-up control. The activity's onClickPriceUp() decides what happens, and
        // this class adds no checks.
        activity.onClickPriceUp();
    }
}
