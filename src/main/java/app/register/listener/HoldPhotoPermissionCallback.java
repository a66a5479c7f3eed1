package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.CertificateActivity;

import app.permission.PermissionCallback;
import app.imageloader.GlideImageLoader;

public class HoldPhotoPermissionCallback implements PermissionCallback {

    public final CertificateActivity activity;

    public HoldPhotoPermissionCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String[] permissions, int[] grantResults) {
        f.s.a.k_2 builder = f.s.a.a_2.a(activity)
                .a(f.s.a.b_2.c(), false);
        builder.b(true);
        builder.a(true);
        String authority = activity.getApplication().getPackageName() + ".fileProvider";
        // Uses the runtime package name, so the authority follows the application id.
        builder.a(new f.s.a.c.a.c_2(true, authority));
        builder.c(1);
        builder.a(new HoldPhotoSizeLimiter(this));
        builder.b((int) activity.getResources().getDimension(R.dimen.dp_100));
        builder.d(-1);
        builder.a(0.87f);
        builder.a(new GlideImageLoader());
        // The front and back callbacks pass 1101 and 1102, so this number marks the hold slot.
        builder.a(1103);
    }

    @Override
    public void b(String[] permissions, int[] grantResults) {
        // Do nothing.
    }
}
