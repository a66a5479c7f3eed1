package app.social.adapter;

import android.annotation.SuppressLint;

import c.k.a.C;
import c.k.a.Fragment;
import c.k.a.FragmentManager;

import com.android.tbding.module.social.model.MediaModel;

import app.social.feed.MediaPreviewFragment;
import app.social.feed.VideoPreviewFragment;

import java.util.List;

@SuppressLint("WrongConstant")
public final class PosterPagerAdapter extends C
{
    public List <? extends MediaModel> mediaList;
    
    public PosterPagerAdapter( FragmentManager fm,
                               List <? extends MediaModel> mediaList ) {
        super(fm, 1);
        this.mediaList = mediaList;
    }
    
    // 视频使用视频预览页，其余使用图片预览页
    @Override
    public Fragment a( int i ) {
        // i must be below getCount. A null list or null entry falls through to the image preview.
        MediaModel item = mediaList != null ? mediaList.get(i) : null;
        if(item != null && item.isVideo()) {
            // The entry is read again; a null list or entry there becomes an empty MediaModel.
            return VideoPreviewFragment.factory.newInstance(
                    (mediaList == null || (item = mediaList.get(i)) == null) ? new MediaModel() : item);
        } else {
            return MediaPreviewFragment.factory.create(
                    (mediaList == null || (item = mediaList.get(i)) == null) ? new MediaModel() : item);
        }
    }
    
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mediaList != null ? mediaList.size() : 0;
    }
}
