package app.register.listener;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;

/**
 * Closes the upload screen when this action handler is prepared. The base onPrepare runs before
 * finish.
 */
public class UploadCloseCallback  extends BaseActionHandler {
    public final PerfectCompanyUploadActivity activity;

    public UploadCloseCallback(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
