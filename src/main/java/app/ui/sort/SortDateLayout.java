/*
 * Shows a date-range sort panel with options worth 3, 7 and 30 days, plus reset and confirm
 * buttons. sortDate is the value handed in at construction, and date is the pending choice. init
 * inflates the layout, routes every button to this view's onClick and highlights the initial
 * value. Option taps change only date and the highlight; nothing reaches the listener until
 * confirm passes date to onDateChosen.
 */
package app.ui.sort;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.tbding.R;

import app.product.listener.ProductPageView;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Sort-by-date panel with three-day, one-week and one-month options.
 */
public final class SortDateLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * Initial value from the caller; it is only read by applySortDate, so changing it later has no
     * visible effect unless applySortDate runs again.
     */
    public int sortDate;
    /**
     * Pending selection; the click handling only ever stores 0, 3, 7 or 30, but setDate accepts
     * any value.
     */
    public int date;
    public HashMap viewCache;
    public ProductPageView listener;

    public SortDateLayout(Context context, ProductPageView listener, int sortDate) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.listener = listener;
        this.sortDate = sortDate;
        init();
    }

    public final int getDate() {
        return date;
    }

    public final ProductPageView getListener() {
        return listener;
    }

    public final int getSortDate() {
        return sortDate;
    }

    public final void init() {
        // Inflation must come first, because until then findCachedView returns null and the
        // listener calls below would throw.
        View.inflate(getContext(), R.layout.layout_sort_date_expand, this);
        ((TextView) findCachedView(R.id.tv_three_day)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tv_one_week)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tv_one_month)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tv_reset)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tv_sure)).setOnClickListener(this);
        applySortDate();
    }

    /**
     * Copies sortDate into date and highlights the matching option. Any other value, such as 0 or
     * 14, leaves date at 0 and highlights nothing. It does not clear the other options first.
     */
    public final void applySortDate() {
        date = sortDate;
        switch (sortDate) {
            case 3:
                ((TextView) findCachedView(R.id.tv_three_day)).setBackgroundResource(R.drawable.solid_sort_item_pressed);
                ((TextView) findCachedView(R.id.tv_three_day)).setTextColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
                break;
            case 7:
                ((TextView) findCachedView(R.id.tv_one_week)).setBackgroundResource(R.drawable.solid_sort_item_pressed);
                ((TextView) findCachedView(R.id.tv_one_week)).setTextColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
                break;
            case 30:
                ((TextView) findCachedView(R.id.tv_one_month)).setBackgroundResource(R.drawable.solid_sort_item_pressed);
                ((TextView) findCachedView(R.id.tv_one_month)).setTextColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
                break;
            default:
                date = 0;
        }
    }

    /**
     * Returns all three options to the normal background and text colour; date is left untouched.
     */
    public final void resetSelection() {
        ((TextView) findCachedView(R.id.tv_three_day)).setBackgroundResource(R.drawable.solid_sort_item_normal);
        ((TextView) findCachedView(R.id.tv_three_day)).setTextColor(ContextCompat.getColor(getContext(), R.color._949494));
        ((TextView) findCachedView(R.id.tv_one_week)).setBackgroundResource(R.drawable.solid_sort_item_normal);
        ((TextView) findCachedView(R.id.tv_one_week)).setTextColor(ContextCompat.getColor(getContext(), R.color._949494));
        ((TextView) findCachedView(R.id.tv_one_month)).setBackgroundResource(R.drawable.solid_sort_item_normal);
        ((TextView) findCachedView(R.id.tv_one_month)).setTextColor(ContextCompat.getColor(getContext(), R.color._949494));
    }

    @Override
    public void onClick(View view) {
        int selectedDate;
        // This runs on every click, including reset and confirm, before the tapped view is
        // identified, so at most one option is highlighted afterwards.
        resetSelection();
        if (Intrinsics.areEqual(view, (TextView) findCachedView(R.id.tv_three_day))) {
            selectedDate = 3;
            ((TextView) findCachedView(R.id.tv_three_day)).setBackgroundResource(R.drawable.solid_sort_item_pressed);
            ((TextView) findCachedView(R.id.tv_three_day)).setTextColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
        } else if (Intrinsics.areEqual(view, (TextView) findCachedView(R.id.tv_one_week))) {
            selectedDate = 7;
            ((TextView) findCachedView(R.id.tv_one_week)).setBackgroundResource(R.drawable.solid_sort_item_pressed);
            ((TextView) findCachedView(R.id.tv_one_week)).setTextColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
        } else if (Intrinsics.areEqual(view, (TextView) findCachedView(R.id.tv_one_month))) {
            selectedDate = 30;
            ((TextView) findCachedView(R.id.tv_one_month)).setBackgroundResource(R.drawable.solid_sort_item_pressed);
            ((TextView) findCachedView(R.id.tv_one_month)).setTextColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
        } else {
            if (Intrinsics.areEqual(view, (TextView) findCachedView(R.id.tv_reset))) {
                resetSelection();
                // Reset clears the pending choice without notifying the listener.
                date = 0;
                return;
            }
            if (!Intrinsics.areEqual(view, (TextView) findCachedView(R.id.tv_sure))) {
                return;
            }
            ProductPageView productPageView = listener;
            if (productPageView != null) {
                // Confirm sends the pending date, possibly 0, without changing it; when there is
                // no listener the tap does nothing.
                productPageView.onDateChosen(date);
                return;
            }
            return;
        }
        // Only the three option branches reach this line, so this assignment only stores 3, 7 or
        // 30.
        date = selectedDate;
    }

    public final void setDate(int date) {
        this.date = date;
    }

    public final void setListener(ProductPageView listener) {
        this.listener = listener;
    }

    public final void setSortDate(int sortDate) {
        this.sortDate = sortDate;
    }

    /**
     * Creates the map lazily, then looks up each id once and keeps the result. A null result is
     * stored too, but it is looked up again next time because get also returns null for it.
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
