package app.ui.sort;

import android.view.View;

import com.android.tbding.R;
import com.android.tbding.module.product.view.SortDistanceThumbView;

import app.product.listener.ProductPageView;

/**
 * Applies the currently selected distance filter.
 */
public final class DistanceSureListener implements View.OnClickListener {

    public final SortDistanceLayout distanceLayout;

    public DistanceSureListener(SortDistanceLayout distanceLayout) {
        this.distanceLayout = distanceLayout;
    }

    @Override
    public final void onClick(View view) {
        ProductPageView listener = distanceLayout.getListener();
        // Nothing is sent when there is no listener.
        if (listener != null) {
            SortDistanceThumbView thumb =
                (SortDistanceThumbView) distanceLayout.findCachedView(R.id.thumb_view);
            // The section index from the last snap is turned into a distance by the thumb view and
            // then passed to onDistanceChosen.
            int distance = thumb.getDistance(SortDistanceLayout.getSectionIndex(distanceLayout));
            listener.onDistanceChosen(distance);
        }
    }
}
