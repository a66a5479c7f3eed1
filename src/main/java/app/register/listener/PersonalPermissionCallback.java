package app.register.listener;

import com.android.tbding.R;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * Opens the Matisse picker for a single image once the permission request succeeds. Camera capture
 * is enabled, the picker is limited by PersonalPhotoSizeLimiter, and the result comes back to the
 * activity with request code 21. If permission is denied, nothing happens.
 */
public class PersonalPermissionCallback implements PermissionCallback {
    public final PerfectPersonalInfoActivity activity;

    public PersonalPermissionCallback(PerfectPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        // choose an image.
        SelectionCreator config = Matisse.from(activity)
                .choose(MimeType.ofImage(), false);

        config.countable(true);
        config.capture(true);
        // The FileProvider authority is the package name plus ".fileProvider", so it has to match
        // the authority declared for the app's provider or capture cannot hand out a file URI.
        config.captureStrategy(new CaptureStrategy(true, activity.getApplication().getPackageName() + ".fileProvider"));
        // Only one image can be picked, which matches the single avatar the upload callback sends.
        config.maxSelectable(1);
        config.addFilter(new PersonalPhotoSizeLimiter(this));
        config.gridExpectedSize((int) activity.getResources().getDimension(R.dimen.dp_100));
        config.restrictOrientation(-1);
        config.thumbnailScale(0.87f);
        config.imageEngine(new GlideImageLoader());
        // The activity must handle request code 21 in onActivityResult to receive the chosen
        // image.
        config.forResult(21);
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }
}
