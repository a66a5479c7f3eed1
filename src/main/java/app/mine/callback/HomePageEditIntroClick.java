/*
 * Click listener for the intro entry of the home page edit screen; it keeps only the activity and
 * hands it to the static launchIntroEdit.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

/**
 * Not debounced, so each tap opens the intro editor.
 */
public final class HomePageEditIntroClick implements View.OnClickListener {
    public final HomePageEditActivity activity;

    public HomePageEditIntroClick(HomePageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        HomePageEditActivity.launchIntroEdit(activity);
    }
}
