package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;

public class PersonalInfoSaveCallback extends BaseActionHandler {
    public final PersonalInfoActivity activity;

    public PersonalInfoSaveCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        activity.finish();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        // A picked avatar is uploaded first, and the upload observer then submits the profile with
        // the new URL.
        if (activity.getAvatarPath() != null) {
            activity.onUploadAvatar(activity.getAvatarPath());
        } else {
            final String nickName = activity.tv_user_name_value.getText().toString();
            final String signature = activity.tv_sign_value.getText().toString();
            // No new image was picked, so the avatar argument is null.
            activity.onSubmitProfile(null, nickName, signature);
        }

        // Runs as soon as the request starts, without waiting for its result.
        activity.finish();
    }
}
