package app.register.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.register.PerfectPersonalInfoActivity;

/**
 * Applies the final visibility of the personal-info screen's progress indicator when its fade
 * animation ends. The visible flag is fixed at construction, so each animation gets a listener for
 * its target state.
 */
public class PersonalProgressAnimatorListener extends AnimatorListenerAdapter {
    public final PerfectPersonalInfoActivity activity;
    public final boolean visible;

    public PersonalProgressAnimatorListener(PerfectPersonalInfoActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Setting visibility only at the end keeps the view on screen while it fades out; a hidden
        // view becomes GONE rather than INVISIBLE.
        activity.progress_circular.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
