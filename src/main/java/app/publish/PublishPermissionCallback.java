/*
 * Opens Matisse image selection for the publish grid once the needed permissions are granted, with
 * the total of selected images capped at ten. host supplies the grid view, whose current selection
 * and image request code are read, and the context. That context is cast to Activity for
 * Matisse.from, which starts the picker for a result. The chosen images come back under the grid's
 * request code. A denial does nothing beyond the null checks.
 */
package app.publish;

import android.app.Activity;

import com.android.tbding.R;
import com.android.tbding.module.social.view.PublishImageGridView;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import kotlin.jvm.internal.Intrinsics;

public final class PublishPermissionCallback implements PermissionCallback {

    public final ImageGridListener host;

    public PublishPermissionCallback(ImageGridListener host) {
        this.host = host;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");

        // With nothing selected, the limit passed on is 10. Otherwise it is what remains of 10,
        // e.g. 3 selected leaves 7. More than 10 selected gives a negative value.
        int maxSelectable = (PublishImageGridView.getSelectedMedia(host.gridView).size() == 0) ? 10
            : (10 - PublishImageGridView.getSelectedMedia(host.gridView).size());

        SelectionCreator builder = Matisse.from((Activity) host.context)
            .choose(MimeType.ofImage());

        // countable shows the order number of each chosen image, and capture adds a camera entry
        // to the grid.
        builder.countable(true);
        builder.capture(true);
        builder.captureStrategy(new CaptureStrategy(true, "com.android.tbding.fileProvider"));//拍照使用的 FileProvider 授权
        builder.maxSelectable(maxSelectable);

        // Grid cells aim for the dp_100 dimension in pixels, and thumbnailScale .85 draws
        // thumbnails at 85% of that cell size.
        builder.gridExpectedSize(host.gridView.getResources().getDimensionPixelSize(R.dimen.dp_100));
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the picker follows the device
        // orientation.
        builder.restrictOrientation(-1);
        builder.thumbnailScale(.85f);
        // The picker draws its thumbnails and previews through GlideImageLoader.
        builder.imageEngine(new GlideImageLoader());
        builder.forResult(PublishImageGridView.getImageRequestCode(host.gridView));
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    }
}
