/*
 * Keeps the main activity in step with the pager on each page selection. It records the previous
 * and new index, then restyles the page for the chosen tab and finally resyncs the tab selection.
 */
package app.main.listener;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.tbding.R;
import com.android.tbding.module.main.activity.MainActivity;

public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The old current index must be saved as previous before it is overwritten.
        MainActivity.setPreviousIndex(activity, MainActivity.getCurrentIndex(activity));
        MainActivity.setCurrentIndex(activity, position);

        // Restyling is skipped when the bottom views are missing or fewer than the position. The
        // mine tab gets the _FFD602 colour through applyPageStyle, and every other tab gets white
        // through refreshPageStyle.
        if (MainActivity.getBottomViews(activity) != null && MainActivity.getBottomViews(activity).size() > position) {
            if (MainActivity.getBottomViews(activity).get(position).getId() == R.id.view_mine) {
                MainActivity.applyPageStyle(activity, ContextCompat.getColor(activity, R.color._FFD602));
            } else {
                MainActivity.refreshPageStyle(activity, ContextCompat.getColor(activity, R.color.white));
            }
        }
        MainActivity.syncTabSelection(activity);
    }
}
