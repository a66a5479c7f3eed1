/*
 * Runnable that closes the password-changed screen with result code 2012 and posts a
 * LoginChangedEvent.
 */
package app.mine.callback;

import android.content.Intent;

import com.android.tbding.module.mine.activity.SuccessChangePasswdActivity;

import login.handlers.event.LoginChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class SuccessChangePasswdFinishRunnable implements Runnable {
    public final SuccessChangePasswdActivity activity;

    public SuccessChangePasswdFinishRunnable(SuccessChangePasswdActivity changePasswdActivity) {
        activity = changePasswdActivity;
    }

    @Override
    public void run() {

        new Intent();
        // The result is set and the event posted before finish, so the caller receives 2012 and
        // subscribers learn of the login change.
        this.activity.setResult(2012);
        EventBus.getDefault().post(new LoginChangedEvent());
        this.activity.finish();
    }
}
