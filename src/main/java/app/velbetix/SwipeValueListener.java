/*
 * On each animation frame, passes the animator's current Integer value to the captcha view through
 * applySweepValue and requests a redraw.
 */
package app.velbetix;

import android.animation.ValueAnimator;

import com.android.tbding.widget.SwipeCaptchaView;

public class SwipeValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeCaptchaView view;

    public SwipeValueListener(SwipeCaptchaView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an int-valued animator, such as one made by ValueAnimator.ofInt.
        SwipeCaptchaView.applySweepValue(this.view, (Integer) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
