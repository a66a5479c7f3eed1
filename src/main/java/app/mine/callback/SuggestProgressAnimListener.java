package app.mine.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.tbding.module.mine.activity.SuggestActivity;

/**
 * Sets the progress circle's visibility only after the animation has ended.
 */
public class SuggestProgressAnimListener extends AnimatorListenerAdapter {
    public final SuggestActivity activity;
    public final boolean visible;

    public SuggestProgressAnimListener(SuggestActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the view stays as it was until the animation
        // finishes.
        int visibility = this.visible ? 0 : 8;
        this.activity.progress_circular.setVisibility(visibility);
    }
}
