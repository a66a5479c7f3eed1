/*
 * Closes the payment dialog when Back is pressed and reports this to the dialog's listener as
 * TYPE_CANCEL.
 */
package app.velbetix;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.photoselect.PhotoSelectDialog;

public class PayDialogKeyListener implements DialogInterface.OnKeyListener {

    public final PayDialog dialog;

    public PayDialogKeyListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //松开返回键时关闭弹窗并回调取消
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Only the key-up of Back reaches this point, so one press closes the dialog once
            // rather than on both down and up.
            PayDialog.closeDialog(this.dialog);
            this.dialog.listener.onSelect(PhotoSelectDialog.TYPE_CANCEL);
        }
        return false;
    }
}
