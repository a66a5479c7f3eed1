package app.register.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.register.PerfectCompanyUploadActivity;

/**
 * Applies the final visibility of the upload screen's progress indicator when its fade animation
 * ends. The target state comes from the visible flag passed in, so each animation gets its own
 * listener.
 */
public class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final PerfectCompanyUploadActivity activity;
    public final boolean visible;

    public ProgressAnimatorListener(PerfectCompanyUploadActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Visibility changes only after the animation ends; a hidden indicator becomes GONE and no
        // longer takes up layout space.
        activity.progress_circular.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
