/*
 * Dialog fragment that shows an indeterminate, cancelable progress dialog with an optional
 * message.
 */
package app.lifecycle;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.tbding.R;

public class LoadingDialogFragment extends LifecycleDialogFragment {

    public String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(TextUtils.isEmpty(message) ? getString(R.string.base_loading) : message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Must be set before the dialog is created; a null or empty message falls back to the
     * base_loading string.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
