/*
 * Action handler for the home page. The prepare step finishes the activity. The release step opens
 * the edit screen and passes it the person model read from that same activity.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.HomePageActivity;
import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageOpenEditCallback extends BaseActionHandler {
    public final HomePageActivity activity;

    public HomePageOpenEditCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        HomePageEditActivity.Companion.start(activity, activity.getPersonModel());
    }
}
