/*
 * Wraps one FollowInfo as a list row whose view type is MyFollowAdapter.TYPE_ITEM, so the follow
 * adapter can pick its row layout.
 */
package social.item;

import com.android.tbding.module.social.model.FollowInfo;

import app.lifecycle.Typed;
import app.social.adapter.MyFollowAdapter;

public final class FollowItem implements Typed {

    public FollowInfo follow;

    @Override
    public int getType() {
        return MyFollowAdapter.TYPE_ITEM;
    }

    public final FollowInfo getFollow() {
        return this.follow;
    }

    public final void setFollow(FollowInfo follow) {
        this.follow = follow;
    }
}
