/*
 * Animator listener that hands a finished animation to the SwipeCaptchaView's swipe listener as a
 * failure. Android also calls onAnimationEnd after a cancel, so a cancelled run reports failure
 * too.
 */
package app.velbetix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.tbding.widget.SwipeCaptchaView;

public class SwipeFailureListener extends AnimatorListenerAdapter {

    public final SwipeCaptchaView view;

    public SwipeFailureListener(SwipeCaptchaView view) {
        this.view = view;
    }

    /**
     * Reports failure when this animation ends; it never reports success.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        SwipeCaptchaView.getSwipeListener(this.view).onSwipeFailure(this.view);
    }
}
