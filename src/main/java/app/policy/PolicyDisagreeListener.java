/*
 * Click handler for the policy dialog's disagree button: it dismisses the dialog first, then tells
 * the dialog's listener, if one was set, that the user declined.
 */
package app.policy;

import android.view.View;

public final class PolicyDisagreeListener implements View.OnClickListener {
    public final PolicyDialog dialog;

    public PolicyDisagreeListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PolicyDialog.PolicyDialogListener listener = PolicyDialog.getListener(dialog);
        if (listener != null) {
            listener.onDisagree();
        }
    }
}
