/*
 * Click listener for the poster entry of the home page edit screen; it keeps only the activity,
 * ignores the clicked view and has no poster-specific helper of its own.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageEditPosterClick implements View.OnClickListener {
      public final HomePageEditActivity activity;

      public HomePageEditPosterClick(HomePageEditActivity activity) {
            super();
            this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
            // This does the same as the media click: it opens the media editor through the
            // activity helper.
            HomePageEditActivity.launchMediaEdit(activity);
      }
}
