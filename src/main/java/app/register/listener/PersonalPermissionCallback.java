package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;
import f.s.a.a_2;
import f.s.a.b_2;
import f.s.a.k_2;
import f.s.a.c.a.c_2;

public class PersonalPermissionCallback implements PermissionCallback {
    public final PerfectPersonalInfoActivity activity;

    public PersonalPermissionCallback(PerfectPersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the picker only after permission is granted.
     */
    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        // choose an image.
        k_2 config = a_2.a(activity)
                .a(b_2.c(), false);

        config.b(true);
        config.a(true);
        // The string follows the running application id, for example "com.example.app" +
        // ".fileProvider".
        config.a(new c_2(true, activity.getApplication().getPackageName() + ".fileProvider"));
        config.c(1);
        config.a(new PersonalImagePickerListener(this));
        // The cast drops any fractional pixel of dp_100.
        config.b((int) activity.getResources().getDimension(R.dimen.dp_100));
        config.d(-1);
        config.a(0.87f);
        config.a(new GlideImageLoader());
        config.a(21);
    }

    /**
     * A denial leaves the picker closed and shows nothing.
     */
    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }
}
