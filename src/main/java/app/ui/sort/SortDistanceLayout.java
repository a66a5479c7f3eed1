/*
 * Runs a snapping distance slider. init reads how many distances the thumb view offers and spreads
 * that many marks evenly over progress 0 to 100. It then wires the seek bar, reset and confirm
 * listeners and snaps to the starting distance's section. Every snap goes through
 * setSectionProgress, which moves the bar to the nearest mark and records that mark's index in
 * sectionIndex. The confirm listener later reads sectionIndex through the static accessor and
 * converts it to a distance with the thumb view.
 */
package app.ui.sort;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tbding.R;
import com.android.tbding.module.product.view.SortDistanceThumbView;

import app.product.listener.ProductPageView;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Sort-by-distance slider that snaps to evenly spaced sections.
 */
public final class SortDistanceLayout extends ConstraintLayout {

    /**
     * Starting distance from the caller; it is only read by updateFromDistance during init.
     */
    public int distance;
    public int distanceCount;
    public float sectionStep;
    /**
     * Index of the mark the slider last snapped to; this is the state the confirm listener reads.
     */
    public int sectionIndex;
    public int[] sectionArray;
    public HashMap viewCache;
    public ProductPageView listener;

    public SortDistanceLayout(Context context, ProductPageView listener, int distance) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.listener = listener;
        this.distance = distance;
        init();
    }

    /**
     * These static accessors let the listener classes in this package read sectionIndex and snap
     * the slider.
     */
    public static final int getSectionIndex(SortDistanceLayout layout) {
        return layout.sectionIndex;
    }

    public static final void applySectionProgress(SortDistanceLayout layout, int progress) {
        layout.setSectionProgress(progress);
    }

    public final void init() {
        View.inflate(getContext(), R.layout.layout_sort_distance_expand, this);
        SortDistanceThumbView thumbView = (SortDistanceThumbView) findCachedView(R.id.thumb_view);
        Intrinsics.checkExpressionValueIsNotNull(thumbView, "thumb_view");
        distanceCount = thumbView.getDistanceCount();
        sectionArray = new int[distanceCount];
        // Needs at least two distances. With 5 distances the step is 25 and the marks are 0, 25,
        // 50, 75 and 100, each truncated to an int.
        sectionStep = 100.0f / (distanceCount - 1);
        int[] sections = sectionArray;
        if (sections == null) {
            // These checks throw the uninitialized-property exception if sectionArray is unset;
            // here it was assigned just above.
            Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
            throw null;
        }
        int count = sections.length;
        for (int i = 0; i < count; i++) {
            int[] current = sectionArray;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
                throw null;
            }
            current[i] = (int) (i * sectionStep);
        }
        ((SeekBar) findCachedView(R.id.seekbar))
            .setOnSeekBarChangeListener(new SortDistanceSeekListener(this));
        ((TextView) findCachedView(R.id.tv_reset))
            .setOnClickListener(new DistanceResetListener(this));
        ((TextView) findCachedView(R.id.tv_sure))
            .setOnClickListener(new DistanceSureListener(this));
        updateFromDistance();
    }

    public final void updateFromDistance() {
        SortDistanceThumbView thumbView = (SortDistanceThumbView) findCachedView(R.id.thumb_view);
        // Maps the distance to its index in the thumb view, then to that index's progress, and
        // snaps. For example, index 2 with a step of 25 gives 50.
        setSectionProgress((int) (sectionStep * thumbView.indexOfDistance(distance)));
    }

    /**
     * Finds the first pair of neighbouring marks that encloses progress, falling back to index 0
     * when none does, then snaps to the closer mark, with ties going to the lower one. With marks
     * 0, 25, 50, 75 and 100, progress 37 is 12 from 25 and 13 from 50, so it snaps to 25 with
     * index 1; progress 38 snaps to 50 with index 2.
     */
    private void setSectionProgress(int progress) {
        int index = 0;
        int[] sections = sectionArray;
        if (sections == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
            throw null;
        }
        int count = sections.length;
        for (int i = 0; i < count; i++) {
            int[] current = sectionArray;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
                throw null;
            }
            if (progress >= current[i] && progress <= current[i + 1]) {
                index = i;
                break;
            }
        }
        int[] current = sectionArray;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
            throw null;
        }
        int lowerBound = current[index];
        int upperBound = current[index + 1];
        if (Math.abs(progress - lowerBound) <= Math.abs(progress - upperBound)) {
            SeekBar seekBar = (SeekBar) findCachedView(R.id.seekbar);
            Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekbar");
            int[] sections2 = sectionArray;
            if (sections2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
                throw null;
            }
            seekBar.setProgress(sections2[index]);
            sectionIndex = index;
            return;
        }
        SeekBar seekBar = (SeekBar) findCachedView(R.id.seekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekbar");
        int[] sections2 = sectionArray;
        if (sections2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectionArray");
            throw null;
        }
        seekBar.setProgress(sections2[index + 1]);
        sectionIndex = index + 1;
    }

    public final int getDistance() {
        return distance;
    }

    public final ProductPageView getListener() {
        return listener;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final void setListener(ProductPageView listener) {
        this.listener = listener;
    }

    /**
     * Same lazy id-to-view cache as the date panel; lookups made before inflation return null.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
