/*
 * Action handler whose onPrepare runs the base step and then closes the feedback screen; nothing
 * else is overridden.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.SuggestActivity;

import app.lifecycle.BaseActionHandler;

public class SuggestFinishTask extends BaseActionHandler {
    public final SuggestActivity activity;

    public SuggestFinishTask(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
