/*
 * Action handler whose onPrepare runs the base step and then closes the password-changed screen,
 * without setting a result or posting any event.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.SuccessChangePasswdActivity;

import app.lifecycle.BaseActionHandler;

public class SuccessChangePasswdFinish extends BaseActionHandler {
    public final SuccessChangePasswdActivity activity;

    public SuccessChangePasswdFinish(SuccessChangePasswdActivity changePasswdActivity) {
        activity = changePasswdActivity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
