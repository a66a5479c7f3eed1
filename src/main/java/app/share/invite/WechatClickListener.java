/*
 * When its button is tapped, reports the wechat channel to the dialog's listener if one is set,
 * and then closes the dialog whether or not a listener exists.
 */
package app.share.invite;

import android.view.View;

/**
 * 微信监听
 */
public final class WechatClickListener implements View.OnClickListener {
    public final ShareInviteDialog dialog;

    public WechatClickListener(ShareInviteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ShareInviteDialog.OnChannelSelectedListener listener = ShareInviteDialog.getListener(this.dialog);
        if (listener != null) {
            listener.onChannelSelected("channel_wechat");
        }

        dialog.dismiss();
    }
}
