/*
 * Keeps at most one loading fragment in a static field. Every show dismisses the current one
 * first, then shows a new one on the activity's support fragment manager under the tag "loading".
 */
package app.common.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.LoadingDialogFragment;

/**
 * One loading dialog at a time, shown on the given activity.
 */
public class LoadingDialog {

    public static LoadingDialogFragment dialog;

    public static void show(Context context) {
        showLoading(context);
    }

    public static void showLoading(Context context) {
        showLoading(context, null, true);
    }

    public static void showLoading(Context context, String message) {
        showLoading(context, message, true);
    }

    public static void showLoading(Context context, String message, boolean cancelable) {
        dismissLoading();
        // A context that is not a FragmentActivity shows nothing, yet the previous dialog has
        // already been dismissed.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        dialog = new LoadingDialogFragment();
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "loading");
    }

    public static void dismissLoading() {
        if (dialog != null) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
            // The field is cleared even when the dismiss throws, so the next show starts with no
            // dialog.
            dialog = null;
        }
    }
}
