/*
 * Starts SocialPreviewActivity from a PosterAdapter item's media grid, handing over a fresh
 * ArrayList that holds the same MediaModel objects as the poster view's list, plus the tapped
 * position. A null list becomes an empty preview list, and the position is still passed unchanged.
 * onItemRemoved has no effect.
 */
package app.social.adapter;

import com.android.tbding.module.social.fragment.SocialPreviewActivity;
import com.android.tbding.module.social.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import social.listener.IndexListener;

public final class MediaPreviewListener implements IndexListener
{
    public final PosterAdapter.PosterViewHolder holder;
    
    public MediaPreviewListener( PosterAdapter.PosterViewHolder holder ) {
        this.holder = holder;
    }
    
    @Override
    public void onItemClicked( int position ) {
        List<MediaModel> mediaList = holder.getPosterView().getMediaList();
        List<MediaModel> source = mediaList == null ? new ArrayList<>() : mediaList;
        ArrayList<MediaModel> previewList = new ArrayList<>();
        for(MediaModel model : source) {
            previewList.add(model);
        }
        SocialPreviewActivity.companion.start(holder.getPosterView().getContext(), previewList, position);
    }
    
    @Override
    public void onItemRemoved( int position ) {
    
    }
}
