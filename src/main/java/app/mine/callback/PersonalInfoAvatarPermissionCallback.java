/*
 * Opens a single-image picker with camera capture for the personal info page once the permission
 * request succeeds. The activity passed in hosts the picker, supplies the package name for the
 * capture provider authority and the resources for the grid size, and receives the chosen image in
 * its result handler under the request code given to forResult.
 */
package app.mine.callback;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * The image picker is configured only after the requested permission is granted; a denial does
 * nothing.
 */
public class PersonalInfoAvatarPermissionCallback implements PermissionCallback {

    public final PersonalInfoActivity activity;

    public PersonalInfoAvatarPermissionCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        // 权限授予后打开图片选择
        SelectionCreator ipb = Matisse.from(activity)
                .choose(MimeType.ofImage(), false);


        ipb.countable(true);
        ipb.capture(true);
        // The authority is the application package name plus ".fileProvider", so it follows the
        // app id and has to match a FileProvider the app declares.
        ipb.captureStrategy(new CaptureStrategy(true, activity.getApplication().getPackageName() + ".fileProvider"));
        ipb.maxSelectable(1);
        // This checker rejects picks over the size limit.
        ipb.addFilter(new ImageSizeLimitChecker(this));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        ipb.gridExpectedSize((int) activity.getResources().getDimension(R.dimen.dp_100));
        ipb.restrictOrientation(-1);
        ipb.thumbnailScale(0.87f);
        ipb.imageEngine(new GlideImageLoader());
        ipb.forResult(21);
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {

    }

}
