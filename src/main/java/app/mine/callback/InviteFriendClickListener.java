/*
 * Opens the share-invite dialog on every click. Each time it builds a fresh ShareInviteDialog and
 * a fresh InviteFriendChannelListener, then shows the dialog on the activity's support fragment
 * manager under an empty tag.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.InviteFriendActivity;

import app.share.invite.ShareInviteDialog;

public final class InviteFriendClickListener implements View.OnClickListener {

    public final InviteFriendActivity activity;

    public InviteFriendClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareInviteDialog.factory.create(new InviteFriendChannelListener(this)).show(activity.getSupportFragmentManager(), "");
    }
}
