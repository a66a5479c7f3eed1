package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.MyGradeActivity;

public class MyGradeListener extends BaseActionHandler {
    public final MyGradeActivity activity;

    public MyGradeListener(MyGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        // Base back handling runs first, then the grade screen closes.
        super.onPrepare();
        activity.finish();
    }
}
