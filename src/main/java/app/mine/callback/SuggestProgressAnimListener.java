/*
 * Sets the visibility of SuggestActivity's progress_circular once an animation ends, using the
 * flag given at construction.
 */
package app.mine.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.mine.activity.SuggestActivity;

public class SuggestProgressAnimListener extends AnimatorListenerAdapter {
    public final SuggestActivity activity;
    /**
     * true makes the spinner VISIBLE. false makes it GONE, which also frees its layout space
     * rather than just hiding it.
     */
    public final boolean visible;

    public SuggestProgressAnimListener(SuggestActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view stays as it was until the animation finishes.
        int visibility = this.visible ? View.VISIBLE : View.GONE;
        this.activity.progress_circular.setVisibility(visibility);
    }
}
