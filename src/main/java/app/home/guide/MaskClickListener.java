/*
 * Forwards every click on the guide mask to HomeGuideDialog.onMaskClick, which advances the guide
 * or starts the closing fade.
 */
package app.home.guide;

import android.view.View;

public final class MaskClickListener implements View.OnClickListener {
    public MaskClickListener(HomeGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        HomeGuideDialog.onMaskClick(this.dialog);
    }

    public final HomeGuideDialog dialog;
}
