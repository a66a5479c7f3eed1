/*
 * Adapts the list's OnItemActionListener to CouponFragment: the page number and page size arrive
 * unchanged and go to the fragment's static requestPage.
 */
package app.homepage;

import app.lifecycle.OnItemActionListener;

/**
 * Pages of the coupon list: each request from the list goes to the fragment's coupon query.
 */
public final class CouponPageLoader implements OnItemActionListener {
    public final CouponFragment fragment;

    public CouponPageLoader(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        CouponFragment.requestPage(fragment, page, pageSize);
    }
}
