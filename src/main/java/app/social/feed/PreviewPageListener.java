/*
 * Keeps the preview activity's page counter in step with the ViewPager: each time a page is
 * selected, it writes the one-based position over the media count into the index text view.
 */
package app.social.feed;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.tbding.R;
import com.android.tbding.module.social.fragment.SocialPreviewActivity;

import java.util.ArrayList;

public final class PreviewPageListener implements ViewPager.OnPageChangeListener {

    public final SocialPreviewActivity activity;

    public PreviewPageListener(SocialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TextView tv_index = (TextView) activity.getCachedView(R.id.tv_index);
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList mediaList = SocialPreviewActivity.getMediaList(activity);
        // Position is zero-based, so page 0 of 5 items shows 1/5. If the media list is null,
        // StringBuilder appends the word null, giving 1/null.
        tv_index.setText(stringBuilder.append(position + 1).append('/').append(mediaList != null ? Integer.valueOf(mediaList.size()) : null).toString());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
