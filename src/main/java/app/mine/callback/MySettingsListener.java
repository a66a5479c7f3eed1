package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.MySettingsActivity;

public class MySettingsListener extends BaseActionHandler {
    public final MySettingsActivity activity;

    public MySettingsListener(MySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        // Base back handling runs first, then the settings screen closes.
        super.onPrepare();
        activity.finish();
    }
}
