/*
 * Finishes a verification attempt using the dialog's verified flag. On success it disables the
 * bar, closes the dialog and reports success; otherwise it resets the drag and the puzzle and
 * reports failure.
 */
package app.velbetix;

import com.android.tbding.widget.VelbeTixDialog;

public class VelbeTixResultTask implements Runnable {

    public final DragAnimationEndListener listener;

    public VelbeTixResultTask(DragAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.dialog.verified) {
            // A disabled seek bar accepts no further drags while the dialog closes.
            this.listener.dialog.mSeekBar.setEnabled(false);
            this.listener.dialog.dismiss();
            this.listener.dialog.verifyListener.onSuccess();
        } else {
            this.listener.dialog.resetDrag();
            this.listener.dialog.mSwipeCaptchaView.resetSwipe();
            this.listener.dialog.verifyListener.onFailure();
        }
    }
}
