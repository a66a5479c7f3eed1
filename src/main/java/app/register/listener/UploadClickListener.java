package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectCompanyUploadActivity;

/**
 * Plain click listener on the upload screen that asks the activity to request upload permission.
 * It has no debounce, so every tap triggers a request.
 */
public class UploadClickListener implements View.OnClickListener {
    public final PerfectCompanyUploadActivity activity;

    public UploadClickListener(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestUploadPermission();
    }
}
