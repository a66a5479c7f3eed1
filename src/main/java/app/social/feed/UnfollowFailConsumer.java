/*
 * Error handler for FollowListFragment.onUnfollow. A thrown error shows the same failure toast
 * that UnfollowSuccessConsumer shows for a non-zero code.
 */
package app.social.feed;

import com.android.tbding.R;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class UnfollowFailConsumer<T> implements Consumer<Throwable> {
    public final FollowListFragment fragment;

    public UnfollowFailConsumer(FollowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable t) {
        ToastUtils.showShortToast(this.fragment.getContext(),
                R.string.unfollow_fail);
    }
}
