/*
 * Animation listener for the SMS login progress view, applied only when its animation ends. The
 * view is shown if show is true and set to GONE otherwise, so it takes no layout space.
 */
package login.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.login.SmsLoginActivity;

public class SmsLoginProgressAnimator extends AnimatorListenerAdapter {

    public final SmsLoginActivity activity;

    public final boolean show;

    public SmsLoginProgressAnimator(SmsLoginActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.login_progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
