/*
 * Resets the distance panel: moves its seek bar to zero and snaps through the panel, so the stored
 * section index also becomes 0 and the confirm button then reports the first distance.
 */
package app.ui.sort;

import android.view.View;
import android.widget.SeekBar;

import com.android.tbding.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the distance filter to the first bucket.
 */
public final class DistanceResetListener implements View.OnClickListener {

    public final SortDistanceLayout distanceLayout;

    public DistanceResetListener(SortDistanceLayout distanceLayout) {
        this.distanceLayout = distanceLayout;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar = (SeekBar) distanceLayout.findCachedView(R.id.seekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekbar");
        seekBar.setProgress(0);
        // Setting the progress alone would leave the stored section index at its old value.
        SortDistanceLayout.applySectionProgress(distanceLayout, 0);
    }
}
