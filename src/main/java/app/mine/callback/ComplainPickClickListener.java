/*
 * Click handler that opens the image picker on ComplainActivity. It keeps no state beyond the
 * activity reference.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.ComplainActivity;

public class ComplainPickClickListener implements View.OnClickListener {
    public final ComplainActivity activity;

    public ComplainPickClickListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openImagePicker();
    }
}
