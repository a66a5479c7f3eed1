package app.home.guide;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public SkipClickListener(HomeGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Skip calls dismiss() directly, without the fade used on the last page.
        this.dialog.dismiss();
    }

    public final HomeGuideDialog dialog;
}
