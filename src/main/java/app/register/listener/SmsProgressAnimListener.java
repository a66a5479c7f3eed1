/*
 * Sets the final visibility of the registration screen's progress spinner when an animation ends.
 * It becomes VISIBLE when built with true and GONE otherwise.
 */
package app.register.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.register.SmsRegisterActivity;

public class SmsProgressAnimListener extends AnimatorListenerAdapter {

    public final SmsRegisterActivity activity;

    public final boolean visible;

    public SmsProgressAnimListener(SmsRegisterActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        activity.progress_circular.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
