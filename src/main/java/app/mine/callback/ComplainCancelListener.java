package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.ComplainActivity;

public class ComplainCancelListener extends BaseActionHandler {
    public final ComplainActivity activity;

    public ComplainCancelListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        // Base back handling runs first, then the complaint screen closes.
        super.onPrepare();
        activity.finish();
    }
}
