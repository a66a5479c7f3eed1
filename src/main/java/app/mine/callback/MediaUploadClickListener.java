/*
 * Starts media picking on each click by calling the activity's static pickMedia. The clicked view
 * itself is not used.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.MediaUploadEditActivity;

/**
 * 添加媒体资源
 */
public final class MediaUploadClickListener implements View.OnClickListener {
    public final MediaUploadEditActivity activity;

    public MediaUploadClickListener(MediaUploadEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MediaUploadEditActivity.pickMedia(this.activity);
    }
}
