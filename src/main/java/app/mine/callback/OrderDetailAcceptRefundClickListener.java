package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click handler that calls onClickAcceptRefund on OrderDetailActivity. All
 * handling lives in the activity, and the binding field is only stored.
 */
public class OrderDetailAcceptRefundClickListener extends DebouncingOnClickListener {
    public final OrderDetailActivity_ViewBinding binding;
    public final OrderDetailActivity activity;

    public OrderDetailAcceptRefundClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks in quick succession are dropped by the debouncing base, so the refund acceptance is
     * started once.
     */
    @Override
    public void doClick(View v) {
        activity.onClickAcceptRefund();
    }
}
