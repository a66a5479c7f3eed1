/*
 * Click listener for the location entry of the home page edit screen; it holds the activity from
 * construction and ignores which view was clicked, so one instance can serve several views.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageEditLocationClick implements View.OnClickListener {
   public final HomePageEditActivity activity;

   public HomePageEditLocationClick(HomePageEditActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // This click opens the location picker through the activity's static helper.
      HomePageEditActivity.launchLocationSelect(activity);
   }
}
