/*
 * Click handler that calls onFollowClick on the MixedFeedListener fixed at construction; the
 * clicked view is not used and no data is passed.
 */
package app.social.adapter;

import android.view.View;

public final class FollowListClick implements View.OnClickListener
{
    public final MixedFeedAdapter.MixedFeedListener listener;
    
    public FollowListClick( MixedFeedAdapter.MixedFeedListener listener ) {
        this.listener = listener;
    }
    
    @Override
    public final void onClick( View view ) {
        // With a null listener the click does nothing; otherwise onFollowClick runs.
        if(listener != null) {
            listener.onFollowClick();
        }
    }
}
