/*
 * On each animation frame, tells the captcha view whether the animated fraction has reached
 * halfway, then redraws it.
 */
package app.velbetix;

import android.animation.ValueAnimator;
import android.util.Log;

import com.android.tbding.widget.SwipeCaptchaView;

public class SwipeThresholdListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeCaptchaView view;

    public SwipeThresholdListener(SwipeCaptchaView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        //过半
        Log.d(SwipeCaptchaView.TAG, "onAnimationUpdate: " + value);
        // The cast requires a Float-valued animator. A value of 0.49 sets false, while 0.5 and
        // above sets true.
        if (value < 0.5f)
            SwipeCaptchaView.setPastHalf(this.view, false);
        else
            SwipeCaptchaView.setPastHalf(this.view, true);
        // invalidate schedules a redraw that uses the updated flag.
        this.view.invalidate();
    }
}
