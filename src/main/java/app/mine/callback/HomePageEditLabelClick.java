/*
 * Click listener for the label entry of the home page edit screen; the clicked view is ignored and
 * the stored activity goes to launchLabelSelect.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageEditLabelClick implements View.OnClickListener {
    public final HomePageEditActivity activity;

    public HomePageEditLabelClick(HomePageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        // Opens label selection. Not debounced, so each tap opens it.
        HomePageEditActivity.launchLabelSelect(activity);
    }
}
