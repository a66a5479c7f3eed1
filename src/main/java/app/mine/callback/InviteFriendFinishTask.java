/*
 * Action handler whose onPrepare runs the base handler's step and then closes the invite-friend
 * activity; nothing else is overridden.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.InviteFriendActivity;

import app.lifecycle.BaseActionHandler;

public final class InviteFriendFinishTask extends BaseActionHandler {
    public final InviteFriendActivity activity;

    public InviteFriendFinishTask(InviteFriendActivity inviteFriendActivity) {
        activity = inviteFriendActivity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
