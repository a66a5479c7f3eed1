package app.mine.callback;

import app.share.invite.ShareInviteDialog;

import com.android.tbding.module.mine.activity.InviteFriendActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the channel picked in ShareInviteDialog by passing it to
 * InviteFriendActivity.sendToWeChat. It reaches the activity through the InviteFriendClickListener
 * that created the dialog.
 */
public final class InviteFriendChannelListener implements ShareInviteDialog.OnChannelSelectedListener {
    public final InviteFriendClickListener owner;

    public InviteFriendChannelListener(InviteFriendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onChannelSelected(String channel) {
        // A null channel throws here, before anything is sent.
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        this.owner.activity.sendToWeChat(channel);
    }
}
