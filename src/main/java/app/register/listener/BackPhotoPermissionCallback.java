/*
 * Opens the Matisse image picker for the back photo once permission is granted. The picker allows
 * one image, which can be chosen or taken with the camera, and BackPhotoSizeLimiter rejects
 * oversized files. The chosen file returns to CertificateActivity under request code 1102. A
 * denial leaves the screen unchanged.
 */
package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.CertificateActivity;

import app.permission.PermissionCallback;
import app.imageloader.GlideImageLoader;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class BackPhotoPermissionCallback implements PermissionCallback {

    public final CertificateActivity activity;

    public BackPhotoPermissionCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        SelectionCreator builder = Matisse.from(activity)
                .choose(MimeType.ofImage(), false);
        builder.countable(true);
        builder.capture(true);
        // The FileProvider authority is the package name followed by ".fileProvider". Camera
        // captures are shared through it, so it has to equal the provider authority the app
        // declares.
        String authority = activity.getApplication().getPackageName() + ".fileProvider";
        builder.captureStrategy(new CaptureStrategy(true, authority));
        builder.maxSelectable(1);
        builder.addFilter(new BackPhotoSizeLimiter(this));
        builder.gridExpectedSize((int) activity.getResources().getDimension(R.dimen.dp_100));
        // -1 places no orientation restriction on the picker screen.
        builder.restrictOrientation(-1);
        builder.thumbnailScale(0.87f);
        builder.imageEngine(new GlideImageLoader());
        builder.forResult(1102);
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {
        // Do nothing.
    }
}
