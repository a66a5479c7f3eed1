/*
 * When its button is tapped, reports the circle channel to the dialog's listener if one is set,
 * and then closes the dialog whether or not a listener exists.
 */
package app.share.invite;

import android.view.View;

/**
 * 朋友圈
 */
public final class CircleClickListener implements View.OnClickListener {
    public final ShareInviteDialog dialog;

    public CircleClickListener(ShareInviteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ShareInviteDialog.OnChannelSelectedListener listener = ShareInviteDialog.getListener(this.dialog);
        if (listener != null) {
            listener.onChannelSelected("channel_circle");
        }

        dialog.dismiss();
    }
}
