/*
 * Click listener for the confirm-order pay button. ButterKnife's debouncing base class passes only
 * the first of several rapid taps to doClick, which then starts payment through the activity's
 * toPay method.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ConfirmOrderPayClick extends DebouncingOnClickListener {
    public final ConfirmOrderActivity_ViewBinding binding;
    public final ConfirmOrderActivity activity;

    public ConfirmOrderPayClick(ConfirmOrderActivity_ViewBinding binding, ConfirmOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.toPay();
    }
}
