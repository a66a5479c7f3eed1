/*
 * Bridges the settings logout confirmation dialog to MySettingsActivity. It keeps only the
 * activity reference, and the logout work happens in requestLogout.
 */
package app.mine.callback;

import app.lifecycle.ConfirmDialog;

import com.android.tbding.module.mine.activity.MySettingsActivity;

public class MySettingsLogoutDialogCallback implements ConfirmDialog.ConfirmCallback {
    public final MySettingsActivity activity;

    public MySettingsLogoutDialogCallback(MySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Only a confirmed dialog calls requestLogout. Cancel does nothing.
        activity.requestLogout();
    }

    @Override
    public void onCancel() {
    }
}
