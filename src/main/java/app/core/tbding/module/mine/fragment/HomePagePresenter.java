/*
 * Routes the list's paging requests to the fragment's repository, always with the fragment's user
 * id; page and pageSize pass through unchanged.
 */
package app.core.tbding.module.mine.fragment;

import app.lifecycle.OnItemActionListener;

/**
 * Pages the home page list: page 0 loads the whole page (media, person, location and the first
 * products); later pages load only more products of the same user.
 */
public final class HomePagePresenter implements OnItemActionListener {
    public final HomePageFragment fragment;

    public HomePagePresenter(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        if (page == 0) {
            // For example, page 0 with size 20 calls loadHomePage(userId, 0, 20), while page 2
            // with size 20 calls loadProductPage(userId, 2, 20).
            fragment.getRepository().loadHomePage(fragment.getUserId(), page, pageSize);
        } else {
            fragment.getRepository().loadProductPage(fragment.getUserId(), page, pageSize);
        }
    }
}
