/*
 * Action handler for saving personal info. Prepare finishes the activity. Release either uploads a
 * newly chosen avatar or submits the text fields directly.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;

public class PersonalInfoSaveCallback extends BaseActionHandler {
    public final PersonalInfoActivity activity;

    public PersonalInfoSaveCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // When an avatar was chosen it is uploaded first, and the profile is submitted later from
        // the upload observer. Without one, the profile is submitted at once with a null avatar.
        if (activity.avatarPath != null) {
            activity.uploadAvatar(activity.avatarPath);
        } else {
            final String nickName = activity.tv_user_name_value.getText().toString();
            final String signature = activity.tv_sign_value.getText().toString();
            activity.submitProfile(null, nickName, signature);
        }
    }
}
