package login.handlers;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.login.FindPasswdSmsActivity;

public class FinishOnBackListener extends BaseActionHandler {

    public final FindPasswdSmsActivity activity;

    public FinishOnBackListener(FindPasswdSmsActivity activity) {
        this.activity = activity;
    }

    /**
     * The base handler runs first, then the activity always finishes, even if the base already
     * handled back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.finish();
    }
}
