/*
 * Closes the agreement screen when this action handler is prepared. The base onPrepare runs first,
 * then the activity is finished.
 */
package app.register.listener;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity;

public class AgreementCloseCallback extends BaseActionHandler {
    public final PerfectCompanyWithAgreementActivity activity;

    public AgreementCloseCallback(PerfectCompanyWithAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
