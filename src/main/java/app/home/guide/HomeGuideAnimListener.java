package app.home.guide;

import android.view.View;

import c.h.j.H;

import app.support.collections.f_2;

/**
 * Watches the mask fade. Only the end callback acts: it calls i() on the dialog once the fade has
 * finished.
 */
public final class HomeGuideAnimListener implements H {
    public final HomeGuideDialog dialog;

    // Animation start
    @Override
    public void a(View view) {
        f_2.b(view, "view");
    }

    // Animation end
    @Override
    public void b(View view) {
        f_2.b(view, "view");
        this.dialog.i();
    }

    // Animation cancel
    @Override
    public void c(View view) {
        f_2.b(view, "view");
    }

    public HomeGuideAnimListener(HomeGuideDialog dialog) {
        this.dialog = dialog;
    }
}
