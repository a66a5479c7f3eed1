package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.AddProductActivity;

import app.imageloader.GlideImageLoader;

import app.permission.PermissionCallback;

import f.s.a.a_2;

/**
 * 上传商品时，选择图片探权
 */
public class AddProductPermissionCallback implements PermissionCallback {
    /**
     * Opens the picture picker for a product once storage permission is granted.
     */
    public final AddProductActivity activity;

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        f.s.a.k_2 selector = a_2.a(this.activity).a(f.s.a.b_2.c(), false);
        selector.b(true);
        selector.c(1);
        selector.a(new PickerImageLoader(this));
        // getDimension returns float pixels, and the cast drops the fraction.
        selector.b((int) this.activity.getResources().getDimension(R.dimen.dp_100));
        selector.d(-1);
        // Evaluates to 0.87.
        selector.a(((float) 1) * 0.87F);
        selector.a(new GlideImageLoader());
        // Picker results come back to AddProductActivity under request code 10001, the same code
        // the media editor uses.
        selector.a(10001);
    }

    /**
     * A denied permission leaves the screen as it is.
     */
    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }

    public AddProductPermissionCallback(AddProductActivity activity) {
        this.activity = activity;
    }
}
