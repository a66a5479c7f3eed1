/*
 * Click handler that calls onFeelingClick on the MixedFeedListener fixed at construction; the
 * clicked view is ignored and nothing is passed along.
 */
package app.social.adapter;

import android.view.View;

public final class MyPostersClick implements View.OnClickListener
{
    public final MixedFeedAdapter.MixedFeedListener listener;
    
    public MyPostersClick( MixedFeedAdapter.MixedFeedListener listener ) {
        this.listener = listener;
    }
    
    @Override
    public final void onClick( View view ) {
        // With a null listener the click does nothing; otherwise onFeelingClick runs.
        if(listener != null) {
            listener.onFeelingClick();
        }
    }
}
