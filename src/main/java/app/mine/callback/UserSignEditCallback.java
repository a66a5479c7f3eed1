/*
 * Returns a signature from UserSignActivity with result code 1015 and then closes the screen.
 * onPrepare sends the value from getUserSign, and onRelease sends the trimmed et_sign_desc text.
 */
package app.mine.callback;

import android.content.Intent;

import com.android.tbding.module.mine.activity.UserSignActivity;

import app.lifecycle.BaseActionHandler;

/**
 * 个性签名编辑结束的回调
 */
public class UserSignEditCallback extends BaseActionHandler {
    public final UserSignActivity activity;

    public UserSignEditCallback(UserSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();

        Intent intent = new Intent();
        String signDesc = UserSignActivity.getUserSign(activity);
        // A null value becomes an empty string, so EXTRA_USER_SIGN is never null.
        if (signDesc == null) {
            signDesc = "";
        }
        intent.putExtra(UserSignActivity.EXTRA_USER_SIGN, signDesc);
        activity.setResult(1015, intent);
        activity.finish();
    }
    @Override
    public void onRelease() {
        super.onRelease();

        Intent intent = new Intent();
        // Because the text is trimmed, a signature made only of spaces comes back empty.
        intent.putExtra(UserSignActivity.EXTRA_USER_SIGN, activity.et_sign_desc.getText().toString().trim());
        activity.setResult(1015, intent);
        activity.finish();
    }
}
