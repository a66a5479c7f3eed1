/*
 * Flips the selected state of one item on each tap; this listener touches no other items or
 * panels.
 */
package app.ui.sort;

import android.view.View;

/**
 * Toggles a single sort item.
 */
public final class SortItemToggleListener implements View.OnClickListener {

    public final SortItemView item;

    public SortItemToggleListener(SortItemView item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.toggle();
    }
}
