/*
 * Tap handler that only forwards to closePopup on the ProductPageView passed in at construction;
 * it never looks at the tapped view, so a tap anywhere on the content closes the popup.
 */
package app.ui.popup;

import android.view.View;

import app.product.listener.ProductPageView;

/**
 * Forwards a tap on the popup content to the listener.
 */
public final class DistancePopupClickListener implements View.OnClickListener {

    public final ProductPageView listener;

    public DistancePopupClickListener(ProductPageView listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ProductPageView pageView = listener;
        // The listener may be null. In that case the tap does nothing.
        if (pageView != null) {
            pageView.closePopup();
        }
    }
}
