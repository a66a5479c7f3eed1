/*
 * Action handler for the home page edit screen. Its prepare step runs the base class's prepare
 * work first and then finishes the activity.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageEditCallback extends BaseActionHandler {
    public final HomePageEditActivity activity;

    public HomePageEditCallback(HomePageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
