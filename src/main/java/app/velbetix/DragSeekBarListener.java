/*
 * Connects the seek bar to the swipe captcha. Moving the thumb moves the puzzle piece, and touch
 * start records the start time and sets the bar's range. Release stores the drag time and asks the
 * view to judge the swipe.
 */
package app.velbetix;

import android.util.Log;
import android.widget.SeekBar;

import com.android.tbding.widget.VelbeTixDialog;

public class DragSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VelbeTixDialog dialog;

    public DragSeekBarListener(VelbeTixDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.dialog.mSwipeCaptchaView.setCurrentSwipeValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.dialog.startTime = System.currentTimeMillis();
        this.dialog.fadeTips2(false);
        // Setting the maximum on each touch start makes seek-bar progress map one to one onto the
        // view's swipe range.
        this.dialog.mSeekBar.setMax(this.dialog.mSwipeCaptchaView.getMaxSwipeValue());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts milliseconds to float seconds, so 2350 ms becomes 2.35.
        this.dialog.dragSeconds = (System.currentTimeMillis() - this.dialog.startTime) / 1000F;
        Log.d(VelbeTixDialog.TAG, "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
        this.dialog.mSwipeCaptchaView.finishSwipe();
    }
}
