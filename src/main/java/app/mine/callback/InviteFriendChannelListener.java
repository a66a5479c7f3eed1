package app.mine.callback;

import app.share.invite.ShareInviteDialog;

import com.android.tbding.module.mine.activity.InviteFriendActivity;

import app.support.collections.f_2;

/**
 * Receives the share channel the user picks in ShareInviteDialog and shares the invite image
 * through the owning activity.
 */
public final class InviteFriendChannelListener implements ShareInviteDialog.OnChannelSelectedListener {
    public final InviteFriendClickListener owner;

    public InviteFriendChannelListener(InviteFriendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onChannelSelected(String channel) {
        f_2.b(channel, "channel");
        // Reaches the activity through the click listener that opened the dialog.
        InviteFriendActivity.shareImage(this.owner.activity, channel);
    }
}
