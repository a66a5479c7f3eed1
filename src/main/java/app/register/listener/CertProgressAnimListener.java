/*
 * Sets the final visibility of the activity's progress spinner when an animation ends. It becomes
 * VISIBLE when built with true and GONE otherwise.
 */
package app.register.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.register.CertificateActivity;

public class CertProgressAnimListener extends AnimatorListenerAdapter {

    public final CertificateActivity activity;

    public final boolean visible;

    public CertProgressAnimListener(CertificateActivity activity, boolean visible) {
        this.activity = activity;
        this.visible  = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        activity.progress_circular.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
