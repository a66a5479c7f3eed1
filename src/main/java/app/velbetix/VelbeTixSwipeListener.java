/*
 * Receives the captcha view's verdict and stores it in the dialog's verified flag, which
 * VelbeTixResultTask reads later. It then shows a tip: the drag time on success, or a failure
 * message otherwise.
 */
package app.velbetix;

import com.android.tbding.R;
import com.android.tbding.widget.VelbeTixDialog;
import com.android.tbding.widget.SwipeCaptchaView;

public class VelbeTixSwipeListener implements SwipeCaptchaView.OnSwipeListener {

    public final VelbeTixDialog dialog;

    public VelbeTixSwipeListener(VelbeTixDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSwipeSuccess(SwipeCaptchaView swipeCaptchaView) {
        this.dialog.verified = true;
        // dragSeconds was written by DragSeekBarListener when the touch ended, and the format
        // string receives it as a float.
        this.dialog.tvTips.setText(String.format(this.dialog.getContext().getResources().getString(R.string.drag_verify_time), this.dialog.dragSeconds));
        this.dialog.slideTips(true);//展示时间
    }

    @Override
    public void onSwipeFailure(SwipeCaptchaView swipeCaptchaView) {
        this.dialog.verified = false;
        this.dialog.tvTips.setText(this.dialog.getContext().getResources().getString(R.string.drag_verify_fail_tips));
        this.dialog.slideTips(true);//展示失败消息
    }
}
