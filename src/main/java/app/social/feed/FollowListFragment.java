/*
 * Shows the followed-users list on top of BaseListFragment, which asks
 * FollowPageLoader.onItemAction for a page. FollowResponseConsumer then passes the follows to
 * renderFollows, which wraps them as adapter items. Unfollow taps send requestByType with type 2
 * through followService, and on success the whole list is refreshed. Homepage taps open the login
 * screen first when no account is signed in. The static helpers let the loader and consumer
 * classes reach the fragment's refresh, render and failure-view methods.
 */
package app.social.feed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.HomePageActivity;
import com.android.tbding.module.social.model.FollowInfo;

import app.common.util.AccountUtils;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.mine.remote.TypedRequestRepository;
import app.social.adapter.MyFollowAdapter;
import social.item.FollowItem;
import social.item.SpacerItem;
import social.listener.FollowActionListener;
import social.presenter.FollowRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged list of followed users. Rows are built in renderFollows, and unfollow and homepage taps
 * arrive through FollowActionListener.
 */
public final class FollowListFragment extends BaseListFragment implements FollowActionListener {

    /**
     * Source of follow-list pages; FollowPageLoader reads it through getFollowApi.
     */
    public FollowRepository followApi = new FollowRepository();
    /**
     * Sends the unfollow request in onUnfollow.
     */
    public TypedRequestRepository followService = new TypedRequestRepository();

    @Override
    public OnItemActionListener createPresenter() {
        return new FollowPageLoader(this);
    }

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        return new MyFollowAdapter(this);
    }

    public static final FollowListFactory factory = new FollowListFactory();

    public static final void refreshList(FollowListFragment fragment) {
        fragment.refresh();
    }

    public static final void setFollows(FollowListFragment fragment, List follows) {
        fragment.renderFollows(follows);
    }

    public static final void showError(FollowListFragment fragment) {
        fragment.showFailureView();
    }

    public final FollowRepository getFollowApi() {
        return followApi;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        hideTitleDivider();
        // Load-more is switched off, so the refresh layout does not ask for further pages by
        // scrolling.
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onUnfollow(String userId) {
        // The request runs on the io scheduler, delivers on the main thread and is bound to the
        // fragment lifecycle. The result goes to UnfollowSuccessConsumer and any thrown error goes
        // to UnfollowFailConsumer.
        followService.requestByType(2, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new UnfollowSuccessConsumer(this), new UnfollowFailConsumer(this));
    }

    @Override
    public void onOpenHomePage(String userId) {
        // Without a login, the login screen opens for a result and the homepage is not opened. The
        // tapped userId is not kept for use after login.
        if (!AccountUtils.isLoggedIn()) {
            startActivityForResult(new Intent(TbdApplication.getAppContext(), SmsLoginActivity.class), 1002);
            return;
        }

        HomePageActivity.Companion.start(getContext(), userId);
    }

    /**
     * Builds adapter items from one page of follows and hands them to onDataLoaded. A null or
     * empty list still calls onDataLoaded, with no items.
     */
    public final void renderFollows(List<FollowInfo> follows) {

        ArrayList<Typed> items = new ArrayList<>();

        // Without an adapter nothing is built and onDataLoaded is not called.
        if (getAdapter() == null) {
            return;
        }

        if (follows != null && !follows.isEmpty()) {
            int i = 0;
            for (FollowInfo follow : follows) {

                // a spacer goes before every item except the very first one in the list
                if (getAdapter().getItems().size() != 0 || i != 0) {
                    // Items already in the adapter count too. With an empty adapter, 3 follows
                    // give follow, spacer, follow, spacer, follow. With items already shown, 2
                    // follows give spacer, follow, spacer, follow, which keeps the new page apart
                    // from the last one.
                    items.add(new SpacerItem());
                }

                FollowItem item = new FollowItem();
                item.setFollow(follow);
                items.add(item);
                i++;
            }
        }

        onDataLoaded(items);
    }

    /**
     * Emptied, when not null, each time the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Creates bare fragments with no arguments; the list gets its data through the presenter.
     */
    public static final class FollowListFactory {
        public FollowListFactory() {}

        public final FollowListFragment create() {
            return new FollowListFragment();
        }
    }
}
