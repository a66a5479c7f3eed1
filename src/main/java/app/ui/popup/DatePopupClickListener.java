/*
 * Tap handler whose only effect is calling closePopup on the ProductPageView supplied at
 * construction; which view was tapped plays no part, so every content tap closes the popup.
 */
package app.ui.popup;

import android.view.View;

import app.product.listener.ProductPageView;

/**
 * Forwards a tap on the popup content to the listener.
 */
public final class DatePopupClickListener implements View.OnClickListener {

    public final ProductPageView listener;

    public DatePopupClickListener(ProductPageView listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ProductPageView pageView = listener;
        // A null listener is allowed, and the tap is then ignored.
        if (pageView != null) {
            pageView.closePopup();
        }
    }
}
