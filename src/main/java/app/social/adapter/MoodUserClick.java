/*
 * Reports a click on a mixed-feed item's user area to the adapter's MixedFeedListener. The mood is
 * read from the holder when the click happens, not at construction. With no listener, the click is
 * dropped.
 */
package app.social.adapter;

import android.view.View;

import com.android.tbding.module.social.model.MoodInfo;

public final class MoodUserClick implements View.OnClickListener
{
    public final MixedFeedAdapter.MixedPosterViewHolder holder;
    public final MixedFeedAdapter.MixedFeedListener     listener;
    
    public MoodUserClick( MixedFeedAdapter.MixedPosterViewHolder holder,
                          MixedFeedAdapter.MixedFeedListener listener ) {
        this.holder = holder;
        this.listener = listener;
    }
    
    @Override
    public final void onClick( View view ) {
        if(listener != null) {
            MoodInfo mood = holder.getMood();
            // Passes the mood's user id to onUserClick, or null when there is no mood.
            listener.onUserClick(mood != null ? mood.getUserId() : null);
        }
    }
}
