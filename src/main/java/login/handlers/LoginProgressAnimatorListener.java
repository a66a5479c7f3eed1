/*
 * When an animation ends, shows or hides the reset activity's progress view according to the flag
 * fixed at construction. Hiding uses GONE, so the view also gives up its layout space.
 */
package login.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.login.FindPasswdResetActivity;

public class LoginProgressAnimatorListener extends AnimatorListenerAdapter {
    public final FindPasswdResetActivity activity;
    public final boolean visible;

    public LoginProgressAnimatorListener(FindPasswdResetActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.login_progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
