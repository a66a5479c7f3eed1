/*
 * Follow-row click handler that looks up the presenter and the bound FollowItem through
 * MyFollowViewHolder on each click, turns the nested FollowInfo id into text and passes it to
 * onOpenHomePage.
 */
package app.social.adapter;

import android.view.View;

import com.android.tbding.module.social.model.FollowInfo;

import social.item.FollowItem;
import social.listener.FollowActionListener;

/**
 * Sends the bound follow's id, as a decimal string, to the presenter's onOpenHomePage.
 */
public final class OpenHomepageClick implements View.OnClickListener
{
    public final MyFollowAdapter.MyFollowViewHolder holder;
    
    public OpenHomepageClick( MyFollowAdapter.MyFollowViewHolder holder ) {
        this.holder = holder;
    }
    
    @Override
    public final void onClick( View view ) {
        // Read per click rather than stored, so a holder rebound to another row sends that row's
        // presenter and id.
        FollowActionListener presenter = holder.getPresenter();
        // With no presenter, the click is ignored.
        if(presenter != null) {
            FollowItem bind = holder.getModel();
            FollowInfo follow;
            Long id;
            String followId;
            // A missing item, follow or id gives a null followId, which is still passed on. Id 42
            // gives "42".
            if(bind != null && (follow = bind.getFollow()) != null && (id = follow.getId()) != null) {
                followId = String.valueOf(id.longValue());
            } else {
                followId = null;
            }
            presenter.onOpenHomePage(followId);
        }
    }
}
