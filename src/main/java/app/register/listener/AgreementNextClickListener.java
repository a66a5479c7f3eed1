/*
 * Forwards clicks on the agreement screen's next-stage view to the activity's onClickNextStage.
 * Because it extends DebouncingOnClickListener, doClick only runs when the ButterKnife debounce
 * lets the click through, so a quick second tap is dropped.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity;
import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AgreementNextClickListener extends DebouncingOnClickListener {
    public final PerfectCompanyWithAgreementActivity_ViewBinding binding;
    public final PerfectCompanyWithAgreementActivity activity;

    public AgreementNextClickListener(PerfectCompanyWithAgreementActivity_ViewBinding binding, PerfectCompanyWithAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // All next-stage logic lives in the activity; this listener only routes the click.
        activity.onClickNextStage();
    }
}
