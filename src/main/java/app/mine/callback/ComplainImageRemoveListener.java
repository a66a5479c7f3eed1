/*
 * Keeps the activity's media list in step with the picked-image list. The adapter's base removal
 * runs first, then the same position is dropped from the media list and the cover is refreshed.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.ComplainActivity;

import social.listener.IndexListenerAdapter;

public class ComplainImageRemoveListener extends IndexListenerAdapter {
    public final ComplainActivity activity;

    public ComplainImageRemoveListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
        // Positions at or past the end are skipped. For example, position 3 with three items
        // removes nothing and avoids an IndexOutOfBoundsException.
        if (ComplainActivity.getMediaList(activity).size() > position) {
            ComplainActivity.getMediaList(activity).remove(position);
            ComplainActivity.refreshPosterCover(activity);
        }
    }
}
