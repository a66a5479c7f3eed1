package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.homepage.HomeImageFragment;
import app.homepage.VideoFragment;
import app.core.client.module.mine.listener.VideoActionListener;
import app.core.client.module.mine.model.MediaItem;

/**
 * Pages over media items. Each position gets a video or an image fragment, and both kinds share
 * the same listener.
 */
public class ProductPagerAdapter extends c.k.a.F {
    public List<MediaItem> items;
    public VideoActionListener config;

    public ProductPagerAdapter(FragmentManager fm, List<MediaItem> items, VideoActionListener config) {
        super(fm);
        this.items = items;
        this.config = config;
    }

    @Override
    public Fragment a(int position) {
        // The position must lie within items. A video item gets VideoFragment and anything else
        // gets HomeImageFragment.
        MediaItem item = items.get(position);
        return item.isVideo()
                ? VideoFragment.factory.newInstance(item, position, config)
                : HomeImageFragment.factory.newInstance(item, position, config);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return items == null ? 0 : items.size();
    }
}
