/*
 * After media permission is granted, counts the videos and images already in
 * MediaUploadEditActivity's media list. It then opens a Matisse picker sized to the room left
 * under a cap of one video and four images. A full list only shows a toast, and results return to
 * the activity under request code 10001. A denial does nothing beyond the Kotlin null checks.
 */
package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.MediaUploadEditActivity;
import com.android.tbding.module.social.model.MediaModel;

import app.common.util.ToastUtils;

import app.imageloader.GlideImageLoader;

import app.permission.PermissionCallback;

import kotlin.jvm.internal.Intrinsics;

import com.zhihu.matisse.Matisse;

/**
 * 探权回调
 */
public final class MediaPermissionCallback implements PermissionCallback {
    public final MediaUploadEditActivity activity;

    public MediaPermissionCallback(MediaUploadEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        int mediaCount = MediaUploadEditActivity.getMediaList(this.activity).size();
        // Slots left out of five in total. It is read only in the last branch, where the list is
        // never empty; for example, one video and two images leave 5 - 3 = 2.
        int currentCanChooseMaxMediaCount = (mediaCount == 0 ? 0 : 5 - MediaUploadEditActivity.getMediaList(this.activity).size());
        int videoNum = 0;
        int imageNum = 0;
        for (MediaModel model : MediaUploadEditActivity.getMediaList(this.activity)) {
            Intrinsics.checkExpressionValueIsNotNull(model, "model");
            if (model.isVideo()) {
                videoNum++;
            } else {
                imageNum++;
            }
        }
        // If both limits are reached, only a toast is shown. If neither is reached, mixed types
        // are allowed. If exactly one is reached, the picker is restricted to the other type.
        if (videoNum >= 1 && imageNum >= 4) {
            //视频和图片都达到
            ToastUtils.showShortToast(this.activity, "最多上传1个视频、4张图片");
        } else if (videoNum < 1 && imageNum < 4) {
            com.zhihu.matisse.SelectionCreator builder = Matisse.from(this.activity).choose(com.zhihu.matisse.MimeType.ofAll());
            builder.countable(true);
            // Caps each type separately at 4 - imageNum images and one video. For example, one
            // image already in the list leaves room for three more images plus a video.
            builder.maxSelectablePerMediaType(4 - imageNum, 1);
            builder.gridExpectedSize((int) this.activity.getResources().getDimensionPixelSize(R.dimen.dp_100));
            builder.restrictOrientation(-1);
            builder.thumbnailScale(((float) 1) * 0.85F);
            builder.imageEngine(new GlideImageLoader());
            builder.forResult(10001);
        } else {
            // Here exactly one limit is met. If a video is already present, only images are
            // offered; otherwise there are four or more images, and only videos are offered.
            com.zhihu.matisse.SelectionCreator builder = Matisse.from(this.activity).choose(videoNum > 0 ? com.zhihu.matisse.MimeType.ofImage() : imageNum >= 4 ? com.zhihu.matisse.MimeType.ofVideo() : com.zhihu.matisse.MimeType.ofAll());
            builder.countable(true);
            builder.maxSelectable(currentCanChooseMaxMediaCount);
            builder.gridExpectedSize((int) this.activity.getResources().getDimensionPixelSize(R.dimen.dp_100));
            builder.restrictOrientation(-1);
            builder.thumbnailScale(((float) 1) * 0.85F);
            builder.imageEngine(new GlideImageLoader());
            builder.forResult(10001);
        }
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    }
}
