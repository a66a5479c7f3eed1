package app.register.listener;

import com.android.tbding.module.register.PerfectCompanyUploadActivity;

import social.listener.IndexListenerAdapter;

/**
 * Removes an uploaded media entry by index on the upload screen, then rearranges the list and
 * refreshes the complete button.
 */
public class UploadItemRemoveListener extends IndexListenerAdapter {
    public final PerfectCompanyUploadActivity activity;

    public UploadItemRemoveListener(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int index) {
        super.onItemRemoved(index);
        // Out-of-range indexes are ignored: with three items, index 3 fails the check and nothing
        // changes.
        if (activity.mediaList.size() > index) {
            activity.mediaList.remove(index);
            // Rearranging runs before the button update, so the button sees the list after
            // removal.
            activity.arrangeMediaList();
            activity.updateCompleteButton();
        }
    }
}
