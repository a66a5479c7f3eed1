/*
 * Text item that switches between a normal look and a selected look. init loads the two
 * backgrounds and text colours and starts unselected. toggle flips the flag and repaints, reset
 * forces the unselected look, and isChosen reports the flag.
 */
package app.ui.sort;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;

/**
 * Toggleable item for sort options.
 */
public class SortItemView extends TextView {

    public int normalColor;
    public int selectedColor;
    public int normalBackgroundRes;
    public int selectedBackgroundRes;
    /**
     * This is the item's own flag, separate from the view's built-in selected state, so
     * setSelected does not change it.
     */
    public boolean selected;

    public SortItemView(Context context) {
        super(context);
        selected = false;
        // init runs after super, so the colours are resolved from this view's context.
        init();
    }

    public boolean isChosen() {
        return selected;
    }

    public void reset() {
        selected = false;
        setBackgroundResource(normalBackgroundRes);
        setTextColor(normalColor);
    }

    public void toggle() {
        selected = !selected;
        setBackgroundResource(selected ? selectedBackgroundRes : normalBackgroundRes);
        setTextColor(selected ? selectedColor : normalColor);
    }

    public final void init() {
        selectedBackgroundRes = R.drawable.solid_sort_item_pressed;
        normalBackgroundRes = R.drawable.solid_sort_item_normal;
        selectedColor = ContextCompat.getColor(getContext(), R.color._FFA50E);
        normalColor = ContextCompat.getColor(getContext(), R.color._949494);
        setBackgroundResource(normalBackgroundRes);
        setTextColor(normalColor);
    }
}
