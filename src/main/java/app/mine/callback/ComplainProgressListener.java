/*
 * Animator listener that sets the progress indicator's final visibility only when the animation
 * ends. The visibility follows the show flag fixed at construction, so one instance serves one
 * direction of the animation.
 */
package app.mine.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.mine.activity.ComplainActivity;

public class ComplainProgressListener extends AnimatorListenerAdapter {
    public final ComplainActivity activity;
    public final boolean show;

    public ComplainProgressListener(ComplainActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE is used instead of INVISIBLE, so the hidden indicator takes no layout space.
        activity.progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
