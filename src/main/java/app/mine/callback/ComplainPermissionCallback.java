/*
 * Once the permission request is granted, opens the Matisse picker from the ComplainActivity. The
 * user can pick up to five items of any MIME type, with a running count, filtered by
 * ComplainImageFilter and with thumbnails loaded through Glide. Denial does nothing.
 */
package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.ComplainActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;

import com.zhihu.matisse.Matisse;

public class ComplainPermissionCallback implements PermissionCallback {

    public final ComplainActivity activity;

    public ComplainPermissionCallback(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] results) {
        com.zhihu.matisse.SelectionCreator builder = Matisse
                .from(this.activity)
                .choose(com.zhihu.matisse.MimeType.ofAll(), false);
        builder.countable(true);
        builder.maxSelectable(5);
        builder.addFilter(new ComplainImageFilter(this));
        // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
        builder.gridExpectedSize((int) this.activity.getResources().getDimension(R.dimen.dp_100));
        builder.restrictOrientation(-1);
        builder.thumbnailScale(0.87f);
        builder.imageEngine(new GlideImageLoader());
        // The picked items come back to the activity's onActivityResult under this same request
        // code, so the two must match.
        builder.forResult(10001);
    }

    @Override
    public void onDenied(String[] permissions, int[] results) {

    }
}
