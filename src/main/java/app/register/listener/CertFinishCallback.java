package app.register.listener;

import com.android.tbding.module.register.CertificateActivity;

import app.lifecycle.BaseActionHandler;

public class CertFinishCallback extends BaseActionHandler {

    public final CertificateActivity activity;

    public CertFinishCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        // The base onPrepare() runs first, and the activity is finished only afterwards.
        super.onPrepare();
        activity.finish();
    }
}
