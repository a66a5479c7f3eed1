/*
 * Returns a user name from UserNameActivity with result code 2008 and then closes the screen.
 * onPrepare sends the name held by getUserName, and onRelease sends the trimmed text of
 * etUserName.
 */
package app.mine.callback;

import android.content.Intent;

import com.android.tbding.module.mine.activity.UserNameActivity;

import app.lifecycle.BaseActionHandler;

/**
 * 用户昵称 编辑界面事件分发
 */
public class UserNameEditCallback extends BaseActionHandler {
    public final UserNameActivity activity;

    public UserNameEditCallback(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Intent intent = new Intent();
        String name =  UserNameActivity.getUserName(activity);
        // A null name is sent as an empty string, so the caller always gets a non-null extra.
        if (name == null) {
            name = "";
        }
        intent.putExtra(UserNameActivity.EXTRA_USER_NAME, name);
        // Both paths use code 2008, so only the extra's value tells them apart.
        this.activity.setResult(2008, intent);
        this.activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        Intent intent = new Intent();
        intent.putExtra(UserNameActivity.EXTRA_USER_NAME, this.activity.etUserName.getText().toString().trim());
        this.activity.setResult(2008, intent);
        this.activity.finish();
    }
}
