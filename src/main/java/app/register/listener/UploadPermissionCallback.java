package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

/**
 * Opens the Matisse picker for company images once permission is granted. Up to five images can be
 * picked, filtered by UploadPhotoSizeLimiter, and the result returns to the activity with request
 * code 3001. If permission is denied, nothing happens.
 */
public class UploadPermissionCallback implements PermissionCallback {
    public final PerfectCompanyUploadActivity activity;

    public UploadPermissionCallback(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        // choose images.
        SelectionCreator config = Matisse.from(activity)
                .choose(MimeType.ofImage(), false);

        config.countable(true);
        // The five-image cap applies to each picker session only; it is not checked against images
        // already in the activity's media list.
        config.maxSelectable(5);
        config.addFilter(new UploadPhotoSizeLimiter(this));
        config.gridExpectedSize((int) activity.getResources().getDimension(R.dimen.dp_100));
        config.restrictOrientation(-1);
        config.thumbnailScale(0.87f);
        config.imageEngine(new GlideImageLoader());
        // Unlike the avatar picker, this one has no camera capture, so no FileProvider authority
        // is needed.
        config.forResult(3001);
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }
}
