/*
 * Result handler for the unfollow request sent by FollowListFragment.onUnfollow.
 */
package app.social.feed;

import com.android.tbding.R;
import com.android.tbding.base.net.Response;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Code 0 shows the unfollow toast and then refreshes the list; any other code shows the failure
 * toast.
 */
public final class UnfollowSuccessConsumer<T> implements Consumer<Response<Object>> {
    public final FollowListFragment fragment;

    public UnfollowSuccessConsumer(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Response<Object> t) {
        if (t == null || t.getCode() != 0) {
            ToastUtils.showShortToast(this.fragment.getContext(),
                    R.string.unfollow_fail);
            return;
        }
        ToastUtils.showShortToast(this.fragment.getContext(),
                R.string.unfollow_success);
        // Refreshing reloads the list, so the unfollowed user leaves the screen only when the
        // reloaded data arrives. No row is removed locally beforehand.
        FollowListFragment.refreshList(this.fragment);
    }
}
