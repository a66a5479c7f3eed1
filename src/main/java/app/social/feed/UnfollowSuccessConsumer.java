package app.social.feed;

import com.android.tbding.R;
import com.android.tbding.base.net.Response;

import app.common.util.ToastUtils;
import g.a.d.d_2;

/**
 * Runs on every emitted response; no code check is made. It shows the unfollow toast and then
 * refreshes the list.
 */
public final class UnfollowSuccessConsumer<T> implements d_2<Response<Object>> {
    public final FollowListFragment fragment;

    public UnfollowSuccessConsumer(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Response<Object> t) {
        ToastUtils.showShortToast(this.fragment.getContext(),
                R.string.unfollow_success);
        FollowListFragment.refreshList(this.fragment);
    }
}
