/*
 * Connects BaseActionHandler's two hooks to the intro editor: onPrepare closes the activity and
 * onRelease starts its save. Each hook runs the superclass version first.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.PersonIntroEditActivity;

public final class PersonIntroEditCallbacks extends BaseActionHandler {
    public final PersonIntroEditActivity activity;

    public PersonIntroEditCallbacks(PersonIntroEditActivity personIntroEditActivity) {
        this.activity = personIntroEditActivity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Saving is done through the activity's static helper with this activity passed in.
        PersonIntroEditActivity.triggerSave(this.activity);
    }
}
