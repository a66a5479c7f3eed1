package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.CertificateActivity;

import app.permission.PermissionCallback;
import app.imageloader.GlideImageLoader;

public class FrontPhotoPermissionCallback implements PermissionCallback {

    public final CertificateActivity activity;

    public FrontPhotoPermissionCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String[] permissions, int[] grantResults) {
        f.s.a.k_2 builder = f.s.a.a_2.a(activity)
                .a(f.s.a.b_2.c(), false);
        builder.b(true);
        builder.a(true);
        // Built from the runtime package name, so it follows the application id instead of a fixed
        // string.
        String authority = activity.getApplication().getPackageName() + ".fileProvider";
        builder.a(new f.s.a.c.a.c_2(true, authority));
        builder.c(1);
        builder.a(new FrontPhotoSizeLimiter(FrontPhotoPermissionCallback.this));
        builder.b((int) activity.getResources().getDimension(R.dimen.dp_100));
        builder.d(-1);
        builder.a(0.87f);
        builder.a(new GlideImageLoader());
        // The back and hold callbacks pass 1102 and 1103 here, so each photo slot has its own
        // number.
        builder.a(1101);
    }

    @Override
    public void b(String[] permissions, int[] grantResults) {
        // Do nothing.
    }
}
