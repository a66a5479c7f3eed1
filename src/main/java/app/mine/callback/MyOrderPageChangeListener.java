/*
 * Page change listener for the order ViewPager. All three callbacks are empty, so scrolling or
 * selecting a page triggers nothing here.
 */
package app.mine.callback;

import androidx.viewpager.widget.ViewPager;

import com.android.tbding.module.mine.activity.MyOrderActivity;

public class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyOrderActivity activity;

    public MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
