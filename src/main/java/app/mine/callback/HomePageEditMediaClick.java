/*
 * Click listener that opens media editing for the home-page edit screen by passing the held
 * activity to the static launchMediaEdit.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageEditMediaClick implements View.OnClickListener {
   public final HomePageEditActivity activity;

   public HomePageEditMediaClick(HomePageEditActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HomePageEditActivity.launchMediaEdit(activity);
   }
}
