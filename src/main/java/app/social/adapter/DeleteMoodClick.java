/*
 * Click handler for a poster's delete control that reads the listener and mood from the
 * PosterViewHolder at click time, so a holder rebound to another poster reports that poster's id
 * and position to onDeleteMood.
 */
package app.social.adapter;

import android.view.View;

import com.android.tbding.module.social.model.MoodInfo;

public final class DeleteMoodClick implements View.OnClickListener
{
    public final PosterAdapter.PosterViewHolder holder;
    
    public DeleteMoodClick( PosterAdapter.PosterViewHolder holder ) {
        this.holder = holder;
    }
    
    @Override
    public final void onClick( View view ) {
        // With no listener, the click is ignored.
        PosterAdapter.PosterActionListener listener = holder.getListener();
        if(listener != null) {
            MoodInfo mood = holder.getMood();
            // A missing mood still notifies the listener, with a null id and the holder's current
            // adapter position.
            listener.onDeleteMood(mood != null ? mood.getId() : null, holder.getAdapterPosition());
        }
    }
}
