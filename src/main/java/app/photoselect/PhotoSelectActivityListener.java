/*
 * Turns the dialog's choice into an action on the picture activity. Camera and album start the
 * matching system screen through PictureSelectHelper, with results returning to that activity;
 * cancel closes the activity.
 */
package app.photoselect;

import com.android.tbding.R;
import com.android.tbding.utils.pictureselector.PictureSelectActivity;

/**
 * 选择照片回调
 */
public class PhotoSelectActivityListener implements PhotoSelectDialog.OnSelectListener {

    public final PictureSelectActivity activity;

    public PhotoSelectActivityListener(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int type) {
        if (type == PhotoSelectDialog.TYPE_CAMERA) {
            PictureSelectHelper.openCamera(activity);
        } else if (type == PhotoSelectDialog.TYPE_ALBUM) {
            PictureSelectHelper.pickFromAlbum(activity);
        } else if (type == PhotoSelectDialog.TYPE_CANCEL) {
            activity.finish();
            // An enter animation of 0 means the screen underneath appears without animation; only
            // the exit animation plays.
            activity.overridePendingTransition(0, R.anim.activity_out);
        }
    }
}
