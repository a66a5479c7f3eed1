/*
 * Snaps the distance slider only when the user lifts their finger. Progress changes while dragging
 * are ignored, and on release the current progress goes to the layout, which moves the bar to the
 * nearest mark and updates its section index.
 */
package app.ui.sort;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snaps the distance slider to the nearest configured section.
 */
public final class SortDistanceSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SortDistanceLayout distanceLayout;

    public SortDistanceSeekListener(SortDistanceLayout distanceLayout) {
        this.distanceLayout = distanceLayout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkParameterIsNotNull(seekBar, "p0");
        SortDistanceLayout.applySectionProgress(distanceLayout, seekBar.getProgress());
    }
}
