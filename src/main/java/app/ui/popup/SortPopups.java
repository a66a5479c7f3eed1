/*
 * Builds full-width dropdown panels for distance, area, product-type and date sorting, and shows
 * each one at a given offset from the top of the anchor's window. All four methods follow the same
 * path: create the panel with the caller's listener and current selection, size a PopupWindow to
 * the screen width and the height left below offsetTop, attach a click listener to the panel,
 * apply the shared background colour, and show it. Nothing is kept here, so each call creates a
 * fresh popup, and the returned window is the caller's only handle for dismissing it.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.product.model.ProductTypeModel;

import app.common.util.ScreenUtils;
import app.product.listener.ProductPageView;
import app.ui.sort.AreaFilterView;
import app.ui.sort.SortDateLayout;
import app.ui.sort.SortDistanceLayout;
import app.ui.sort.TypeFilterView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shared popup builder for the sort layouts, shown below an anchor view.
 */
public final class SortPopups {

    /**
     * Single shared entry point; the marker-taking Factory constructor only delegates to the
     * no-argument one.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Shows the distance slider panel. The distance argument is the current choice that the
         * panel snaps to on creation, and the listener receives the chosen distance when the
         * panel's confirm button is tapped.
         */
        public final PopupWindow showDistancePopup(
            View anchor,
            int offsetTop,
            ProductPageView listener,
            int distance
        ) {
            Intrinsics.checkParameterIsNotNull(anchor, "anchor");
            // The panel is inflated with the anchor's context, while the background colour is read
            // through the application instance.
            Context context = anchor.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "anchor.context");
            SortDistanceLayout layout = new SortDistanceLayout(context, listener, distance);
            int width = ScreenUtils.getScreenWidth();
            // The popup fills the space from offsetTop to the bottom of the screen; for example, a
            // 1920-pixel screen with offsetTop 300 gives a height of 1620.
            int height = ScreenUtils.getScreenHeight() - offsetTop;
            PopupWindow window = new PopupWindow(layout, width, height);
            // The listener sits on the panel root, so it gets taps that land on the panel but are
            // not consumed by the panel's own clickable children.
            layout.setOnClickListener(new DistancePopupClickListener(listener));
            int backgroundColor = ContextCompat.getColor(
                TbdApplication.getInstance(),
                R.color.sort_type_bg
            );
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setContentView(layout);
            // With a background drawable set, touches outside the popup dismiss it. Because it is
            // not focusable, key input stays with the window underneath.
            window.setOutsideTouchable(true);
            window.setFocusable(false);
            // With Gravity.TOP, offsetTop is measured down from the top of the anchor's window.
            window.showAtLocation(anchor, Gravity.TOP, 0, offsetTop);
            return window;
        }

        /**
         * Same steps as the distance popup, using the area panel; selectedArea is passed through
         * to the panel as the current selection.
         */
        public final PopupWindow showAreaPopup(
            View anchor,
            int offsetTop,
            ProductPageView listener,
            String selectedArea
        ) {
            Intrinsics.checkParameterIsNotNull(anchor, "anchor");
            Context context = anchor.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "anchor.context");
            AreaFilterView layout = new AreaFilterView(context, listener, selectedArea);
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight() - offsetTop;
            PopupWindow window = new PopupWindow(layout, width, height);
            layout.setOnClickListener(new AreaPopupClickListener(listener));
            int backgroundColor = ContextCompat.getColor(
                TbdApplication.getInstance(),
                R.color.sort_type_bg
            );
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setContentView(layout);
            window.setOutsideTouchable(true);
            window.setFocusable(false);
            window.showAtLocation(anchor, Gravity.TOP, 0, offsetTop);
            return window;
        }

        /**
         * Same steps, using the product-type panel; only products is null-checked here, and
         * selectedProducts is passed through as given.
         */
        public final PopupWindow showProductTypePopup(
            View anchor,
            int offsetTop,
            ProductPageView listener,
            List<ProductTypeModel> products,
            List<ProductTypeModel> selectedProducts
        ) {
            Intrinsics.checkParameterIsNotNull(anchor, "anchor");
            Intrinsics.checkParameterIsNotNull(products, "list");
            Context context = anchor.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "anchor.context");
            TypeFilterView layout = new TypeFilterView(context, listener, products, selectedProducts);
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight() - offsetTop;
            PopupWindow window = new PopupWindow(layout, width, height);
            layout.setOnClickListener(new TypePopupClickListener(listener));
            int backgroundColor = ContextCompat.getColor(
                TbdApplication.getInstance(),
                R.color.sort_type_bg
            );
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setContentView(layout);
            window.setOutsideTouchable(true);
            window.setFocusable(false);
            window.showAtLocation(anchor, Gravity.TOP, 0, offsetTop);
            return window;
        }

        /**
         * Same steps, using the date panel; viewCount becomes the panel's initial sortDate, which
         * is highlighted only when it is 3, 7 or 30.
         */
        public final PopupWindow showDatePopup(
            View anchor,
            int offsetTop,
            ProductPageView listener,
            int viewCount
        ) {
            Intrinsics.checkParameterIsNotNull(anchor, "anchor");
            Context context = anchor.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "anchor.context");
            SortDateLayout layout = new SortDateLayout(context, listener, viewCount);
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight() - offsetTop;
            PopupWindow window = new PopupWindow(layout, width, height);
            layout.setOnClickListener(new DatePopupClickListener(listener));
            int backgroundColor = ContextCompat.getColor(
                TbdApplication.getInstance(),
                R.color.sort_type_bg
            );
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setContentView(layout);
            window.setOutsideTouchable(true);
            window.setFocusable(false);
            window.showAtLocation(anchor, Gravity.TOP, 0, offsetTop);
            return window;
        }
    }
}
