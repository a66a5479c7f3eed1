package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.CertificateActivity;

import app.permission.PermissionCallback;
import app.imageloader.GlideImageLoader;

public class BackPhotoPermissionCallback implements PermissionCallback {

    public final CertificateActivity activity;

    public BackPhotoPermissionCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String[] permissions, int[] grantResults) {
        f.s.a.k_2 builder = f.s.a.a_2.a(activity)
                .a(f.s.a.b_2.c(), false);
        builder.b(true);
        builder.a(true);
        // Taken from the runtime package name rather than a fixed string, so it follows the
        // application id.
        String authority = activity.getApplication().getPackageName() + ".fileProvider";
        builder.a(new f.s.a.c.a.c_2(true, authority));
        builder.c(1);
        builder.a(new BackPhotoSizeLimiter(this));
        builder.b((int) activity.getResources().getDimension(R.dimen.dp_100));
        builder.d(-1);
        builder.a(0.87f);
        builder.a(new GlideImageLoader());
        // The front and hold callbacks use 1101 and 1103; this number keeps the back slot apart.
        builder.a(1102);
    }

    @Override
    public void b(String[] permissions, int[] grantResults) {
        // Do nothing.
    }
}
