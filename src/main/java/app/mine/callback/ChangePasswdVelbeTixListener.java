package app.mine.callback;

import com.android.tbding.module.mine.activity.ChangePasswdActivity;
import com.android.tbding.widget.VelbeTixDialog;

/**
 * Reacts only to a successful VelbeTixDialog verification, by calling showSendTip on
 * ChangePasswdActivity. Starting or cancelling the check leaves the screen unchanged.
 */
public class ChangePasswdVelbeTixListener implements VelbeTixDialog.VerifyListener {
    public final ChangePasswdActivity activity;

    public ChangePasswdVelbeTixListener(ChangePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        this.activity.showSendTip();
    }
}
