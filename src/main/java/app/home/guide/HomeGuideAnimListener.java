package app.home.guide;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the mask fade. Only the end callback acts: it calls dismiss() on the dialog once the fade
 * has finished.
 */
public final class HomeGuideAnimListener implements ViewPropertyAnimatorListener {
    public final HomeGuideDialog dialog;

    // Animation start
    @Override
    public void onAnimationStart(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    // Animation end
    @Override
    public void onAnimationEnd(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.dialog.dismiss();
    }

    // Animation cancel
    @Override
    public void onAnimationCancel(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public HomeGuideAnimListener(HomeGuideDialog dialog) {
        this.dialog = dialog;
    }
}
