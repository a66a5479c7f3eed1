package app.home.guide;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public SkipClickListener(HomeGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Skip calls i() directly, without the fade used on the last page.
        this.dialog.i();
    }

    public final HomeGuideDialog dialog;
}
