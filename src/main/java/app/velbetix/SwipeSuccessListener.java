/*
 * Animator listener that brackets an animation of a SwipeCaptchaView: onAnimationStart sets its
 * animating flag through a static setter, and onAnimationEnd reports success to the view's swipe
 * listener and then clears the animating and dragging flags.
 */
package app.velbetix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.tbding.widget.SwipeCaptchaView;

public class SwipeSuccessListener extends AnimatorListenerAdapter {

    public final SwipeCaptchaView view;

    public SwipeSuccessListener(SwipeCaptchaView view) {
        this.view = view;
    }

    /**
     * The view is marked animating for the whole run.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        SwipeCaptchaView.setAnimating(this.view, true);
    }

    /**
     * Success is reported before the animating and dragging flags are cleared.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also reaches onAnimationEnd, so it reports success as well.
        SwipeCaptchaView.getSwipeListener(this.view).onSwipeSuccess(this.view);
        SwipeCaptchaView.setAnimating(this.view, false);
        SwipeCaptchaView.setDragging(this.view, false);
    }
}
