/*
 * Handles MediaUploadEditActivity actions. onPrepare closes the screen without a result. onRelease
 * starts the upload but leaves the screen open; in these files, MediaUploadSuccessConsumer closes
 * it with a result, and only on code 0.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.MediaUploadEditActivity;

import app.lifecycle.BaseActionHandler;

public final class MediaUploadEditCallback extends BaseActionHandler {
    public final MediaUploadEditActivity activity;

    public MediaUploadEditCallback(MediaUploadEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        MediaUploadEditActivity.startUpload(this.activity);
    }
}
