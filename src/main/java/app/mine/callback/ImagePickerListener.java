package app.mine.callback;

import android.graphics.Color;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;
import f.s.a.a_2;
import f.s.a.b_2;
import f.s.a.k_2;
import f.s.a.c.a.c_2;

/**
 * The image picker is configured only after the requested permission is granted; a denial does
 * nothing.
 */
public class ImagePickerListener implements PermissionCallback {

    public final PersonalInfoActivity activity;

    public ImagePickerListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        // 权限授予后打开图片选择
        k_2 ipb = a_2.a(activity)
                .a(b_2.c(), false);


        ipb.b(true);
        ipb.a(true);
        ipb.a(new c_2(true, activity.getApplication().getPackageName() + ".fileProvider"));
        ipb.c(1);
        // This checker rejects picks over the size limit.
        ipb.a(new ImageSizeLimitChecker(this));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        ipb.b((int) activity.getResources().getDimension(R.dimen.dp_100));
        ipb.d(Color.WHITE);
        ipb.a(0.87f);
        ipb.a(new GlideImageLoader());
        ipb.a(21);
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }

}
