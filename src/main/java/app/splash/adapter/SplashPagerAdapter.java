/*
 * Feeds the splash ViewPager one SplashPageFragment per SplashPage. Each fragment is built on
 * demand from the page at its position, and all of them share one listener. As a
 * FragmentStatePagerAdapter, it can drop off-screen fragments and call getItem again later. The
 * page count is the size of the list held in pages.
 */
package app.splash.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.module.splash.fragment.SplashPageFragment;
import app.module.splash.model.SplashPage;

public class SplashPagerAdapter extends FragmentStatePagerAdapter {
    public List<SplashPage> pages;
    public SplashPageFragment.Listener listener;

    public SplashPagerAdapter(FragmentManager fm, List<SplashPage> pages, SplashPageFragment.Listener listener) {
        super(fm);
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return SplashPageFragment.Companion.newInstance(pages.get(position), listener);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
