/*
 * Opens the social preview screen when a media item in a home row is clicked. The model's media
 * list is copied into fresh MediaModel objects that hold the url and, for videos, the video flag
 * and cover. The copies are then passed with the clicked index to SocialPreviewActivity.
 */
package app.home.adapter;

import app.home.listener.VideoActionListener;
import app.core.tbding.module.mine.model.VideoImageModel;

import com.android.tbding.module.social.fragment.SocialPreviewActivity;
import com.android.tbding.module.social.model.MediaModel;

import java.util.ArrayList;

/**
 * 功 能：媒体预览监听器
 */
public final class MediaPreviewListener implements VideoActionListener {

    public final HomeAdapter.VideoImageViewHolder holder;

    public final VideoImageModel mediaList;


    public MediaPreviewListener(HomeAdapter.VideoImageViewHolder holder, VideoImageModel mediaList) {
        this.holder = holder;
        this.mediaList = mediaList;
    }


    @Override
    public void onMediaClick(int pos) {

        ArrayList<MediaModel> mediaItems = this.mediaList.getMediaList();

        ArrayList<MediaModel> mediaItemList = null;

        // A null list is treated as empty; with no items the result list stays null and no screen
        // opens.
        for (MediaModel media : mediaItems == null ? new ArrayList<MediaModel>() : mediaItems) {

            // The list is created on the first item only; after that it is non-empty and is
            // reused.
            if (mediaItemList == null || mediaItemList.isEmpty()) {

                mediaItemList = new ArrayList<>();
            }

            MediaModel mediaItem = new MediaModel();

            mediaItem.setUrl(media.getUrl());
            if (media.isVideo()) {

                mediaItem.setVideo(true);
                mediaItem.setCover(media.getCover());
            }

            mediaItemList.add(mediaItem);
        }

        if (mediaItemList != null) {

            // pos is passed on unchanged as the starting index, and the view pager supplies the
            // context.
            SocialPreviewActivity.companion.start(this.holder.getViewPager().getContext(), mediaItemList, pos);
        }
    }
}
