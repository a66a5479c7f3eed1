package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.ComplainActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;

import f.s.a.a_2;

public class ComplainPermissionCallback implements PermissionCallback {

    public final ComplainActivity activity;

    public ComplainPermissionCallback(ComplainActivity activity) {
        this.activity = activity;
    }

    /**
     * The image picker opens only after the permissions are granted. A denial leaves the screen
     * unchanged.
     */
    @Override
    public void onGranted(String[] permissions, int[] results) {
        f.s.a.k_2 builder = a_2
                .a(this.activity)
                .a(f.s.a.b_2.a(), false);
        builder.b(true);
        builder.c(5);
        builder.a(new ComplainImageLoader(this));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        builder.b((int) this.activity.getResources().getDimension(R.dimen.dp_100));
        builder.d(-1);
        builder.a(0.87f);
        builder.a(new GlideImageLoader());
        builder.a(10001);
    }

    @Override
    public void onDenied(String[] permissions, int[] results) {

    }
}
