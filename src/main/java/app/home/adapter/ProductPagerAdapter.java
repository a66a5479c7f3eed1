/*
 * Pages through a list of media items, making a video fragment for video items and an image
 * fragment for the rest. Each fragment gets its position and the shared VideoActionListener.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.core.tbding.module.mine.fragment.HomeImageFragment;
import app.homepage.VideoFragment;
import app.home.listener.VideoActionListener;

import com.android.tbding.module.social.model.MediaModel;

public class ProductPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<MediaModel> items;
    public VideoActionListener config;

    public ProductPagerAdapter(FragmentManager fm, List<MediaModel> items, VideoActionListener config) {
        super(fm);
        this.items = items;
        this.config = config;
    }

    @Override
    public Fragment getItem(int position) {
        MediaModel item = items.get(position);
        return item.isVideo()
                ? VideoFragment.Companion.create(item, position, config)
                : HomeImageFragment.Companion.newInstance(item, position, config);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager asks for no pages and getItem is never reached
        // with it.
        return items == null ? 0 : items.size();
    }
}
