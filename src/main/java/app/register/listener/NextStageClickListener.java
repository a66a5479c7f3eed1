package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectCompanyActivity;
import com.android.tbding.module.register.PerfectCompanyActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends next-stage clicks to the activity. The debouncing base class drops clicks that arrive
 * before the previous one has been handled.
 */
public class NextStageClickListener extends DebouncingOnClickListener {
    public final PerfectCompanyActivity_ViewBinding binding;
    public final PerfectCompanyActivity activity;

    public NextStageClickListener(PerfectCompanyActivity_ViewBinding binding, PerfectCompanyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickNextStage();
    }
}
