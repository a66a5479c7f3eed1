/*
 * Supplies one preview fragment per MediaModel for a ViewPager: video items get a
 * VideoPreviewFragment, and every other entry gets a MediaPreviewFragment. The list is public and
 * can be replaced. getCount reports its size, or 0 when it is null.
 */
package app.social.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.tbding.module.social.model.MediaModel;

import app.social.feed.MediaPreviewFragment;
import app.social.feed.VideoPreviewFragment;

import java.util.List;

@SuppressLint("WrongConstant")
public final class PosterPagerAdapter extends FragmentPagerAdapter
{
    public List <? extends MediaModel> mediaList;
    
    public PosterPagerAdapter( FragmentManager fm,
                               List <? extends MediaModel> mediaList ) {
        super(fm, 1);
        this.mediaList = mediaList;
    }
    
    // 视频使用视频预览页，其余使用图片预览页
    @Override
    public Fragment getItem( int i ) {
        // A null list or a null entry goes to the image branch, which builds an empty MediaModel
        // instead of passing null. An index outside the list makes get throw.
        MediaModel item = mediaList != null ? mediaList.get(i) : null;
        if(item != null && item.isVideo()) {
            return VideoPreviewFragment.Companion.newInstance(
                    (mediaList == null || (item = mediaList.get(i)) == null) ? new MediaModel() : item);
        } else {
            return MediaPreviewFragment.factory.create(
                    (mediaList == null || (item = mediaList.get(i)) == null) ? new MediaModel() : item);
        }
    }
    
    @Override
    public int getCount() {
        return mediaList != null ? mediaList.size() : 0;
    }
}
