/*
 * Closes the personal-info screen when this action handler is prepared. The base onPrepare runs
 * before finish.
 */
package app.register.listener;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

public class PersonalInfoCloseCallback extends BaseActionHandler {
    public final PerfectPersonalInfoActivity activity;

    public PersonalInfoCloseCallback(PerfectPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
