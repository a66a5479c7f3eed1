/*
 * When the picture permission is granted, opens a Matisse gallery that allows one image only,
 * filtered by AddProductImageFilter and loaded through Glide. A denial does nothing.
 */
package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.AddProductActivity;

import app.imageloader.GlideImageLoader;

import app.permission.PermissionCallback;

import com.zhihu.matisse.Matisse;

/**
 * 上传商品时，选择图片探权
 */
public class AddProductPermissionCallback implements PermissionCallback {
    public final AddProductActivity activity;

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        com.zhihu.matisse.SelectionCreator selector = Matisse.from(this.activity).choose(com.zhihu.matisse.MimeType.ofImage(), false);
        selector.countable(true);
        selector.maxSelectable(1);
        selector.addFilter(new AddProductImageFilter(this));
        // getDimension returns a float pixel size, and the cast truncates it, so 262.5 becomes
        // 262.
        selector.gridExpectedSize((int) this.activity.getResources().getDimension(R.dimen.dp_100));
        selector.restrictOrientation(-1);
        selector.thumbnailScale(((float) 1) * 0.87F);
        selector.imageEngine(new GlideImageLoader());
        // The picked image comes back to the activity's onActivityResult under request code 10001.
        selector.forResult(10001);
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }

    public AddProductPermissionCallback(AddProductActivity activity) {
        this.activity = activity;
    }
}
