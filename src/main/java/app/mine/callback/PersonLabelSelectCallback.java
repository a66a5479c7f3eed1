/*
 * Action handler for the label selection screen. Prepare finishes the activity, and release runs
 * the activity's static save routine with that same activity.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

public final class PersonLabelSelectCallback extends BaseActionHandler {
    public final PersonLabelSelectActivity activity;

    public PersonLabelSelectCallback(PersonLabelSelectActivity activity) {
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
        PersonLabelSelectActivity.onSaveClick(activity);
    }
}
