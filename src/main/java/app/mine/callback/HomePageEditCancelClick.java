package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

public final class HomePageEditCancelClick implements View.OnClickListener {
   public final HomePageEditActivity activity;

   public HomePageEditCancelClick(HomePageEditActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Despite the cancel name, this click opens the location picker through the activity's
      // static helper.
      HomePageEditActivity.launchLocationSelect(activity);
   }
}
