package app.ui.sort;

import android.view.View;

/**
 * Notifies the area filter view, then toggles the tapped item.
 */
public final class SortItemClickListener implements View.OnClickListener {

    public final AreaFilterView sortView;
    public final SortItemView item;

    public SortItemClickListener(AreaFilterView sortView, SortItemView item) {
        this.sortView = sortView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The area filter is told first and the item toggles after it, so the toggle is the last
        // change to this item.
        sortView.resetSelection();
        item.toggle();
    }
}
