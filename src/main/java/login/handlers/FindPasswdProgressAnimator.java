/*
 * Animation listener for the find-password screen's progress view, applied only when its animation
 * ends. The view is shown if show is true and set to GONE otherwise, so it takes no layout space.
 */
package login.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.login.FindPasswdSmsActivity;

public class FindPasswdProgressAnimator extends AnimatorListenerAdapter {

    public final FindPasswdSmsActivity activity;

    public final boolean show;

    public FindPasswdProgressAnimator(FindPasswdSmsActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.login_progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
