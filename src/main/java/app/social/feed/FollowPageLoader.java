/*
 * Presenter for FollowListFragment. onItemAction fetches the requested page on the io scheduler
 * and delivers it on the main thread to FollowResponseConsumer, which also gets the page number.
 * Any error goes to FollowErrorConsumer.
 */
package app.social.feed;

import app.lifecycle.OnItemActionListener;

public final class FollowPageLoader implements OnItemActionListener {
    public final FollowListFragment fragment;

    public FollowPageLoader(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        this.fragment.getFollowApi().requestFollowList(page, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FollowResponseConsumer(this, page), new FollowErrorConsumer(this));
    }
}
