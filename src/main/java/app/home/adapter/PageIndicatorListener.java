/*
 * Keeps a home media row's page counter in step with its ViewPager, writing the one-based page
 * number over the media count whenever a page is selected.
 */
package app.home.adapter;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.core.tbding.module.mine.model.VideoImageModel;

import com.android.tbding.module.social.model.MediaModel;

import java.util.ArrayList;

/**
 * 功 能：媒体页签显示辅助器
 */
public final class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {

    public final HomeAdapter.VideoImageViewHolder holder;

    public final VideoImageModel mediaList;


    public PageIndicatorListener(HomeAdapter.VideoImageViewHolder holder, VideoImageModel videoImage) {
        this.holder = holder;
        this.mediaList = videoImage;
    }


    @Override
    public void onPageSelected(int pos) {

        TextView pageIndicator = this.holder.getPageText();

        // pos is zero-based, so selecting the first of three pages shows "1/3". With no media
        // list, the count part is written as null.
        StringBuilder textBuilder = new StringBuilder().append(pos + 1).append('/');
        ArrayList<MediaModel> mediaItems = this.mediaList.getMediaList();
        pageIndicator.setText(textBuilder.append(mediaItems != null ? mediaItems.size() : null).toString());
    }
}
