package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectCompanyActivity;
import com.android.tbding.module.register.PerfectCompanyActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced clicks on the company screen's skip view to the activity's onClickBtnSkip.
 * Repeated quick taps are dropped by DebouncingOnClickListener.
 */
public class SkipClickListener extends DebouncingOnClickListener {
    public final PerfectCompanyActivity_ViewBinding binding;
    public final PerfectCompanyActivity activity;

    public SkipClickListener(PerfectCompanyActivity_ViewBinding binding, PerfectCompanyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Skipping is handled by the activity; this listener only forwards the click.
        activity.onClickBtnSkip();
    }
}
