package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;
import f.s.a.a_2;
import f.s.a.b_2;
import f.s.a.k_2;

public class UploadPermissionCallback implements PermissionCallback {
    public final PerfectCompanyUploadActivity activity;

    public UploadPermissionCallback(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the image picker only after permission is granted.
     */
    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        // choose images.
        k_2 config = a_2.a(activity)
                .a(b_2.c(), false);

        config.b(true);
        config.c(5);
        // This callback is handed to the filter, so the filter can reach the activity through it.
        config.a(new ImagePickerListener(this));
        // The cast drops any fractional pixel of dp_100.
        config.b((int) activity.getResources().getDimension(R.dimen.dp_100));
        config.d(-1);
        config.a(0.87f);
        config.a(new GlideImageLoader());
        config.a(3001);
    }

    /**
     * A denial leaves the picker closed and shows nothing.
     */
    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }
}
