/*
 * Forwards clicks on the upload screen's complete view to the activity's onClickComplete. The
 * debounce in DebouncingOnClickListener drops a second tap that arrives before clicks are
 * re-enabled.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectCompanyUploadActivity;
import com.android.tbding.module.register.PerfectCompanyUploadActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CompleteClickListener extends DebouncingOnClickListener {
    public final PerfectCompanyUploadActivity_ViewBinding binding;
    public final PerfectCompanyUploadActivity activity;

    public CompleteClickListener(PerfectCompanyUploadActivity_ViewBinding binding, PerfectCompanyUploadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Validation and submission happen in the activity; this listener only routes the
        // debounced click.
        activity.onClickComplete();
    }
}
