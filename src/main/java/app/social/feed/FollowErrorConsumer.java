/*
 * Error handler for FollowPageLoader's page request; any thrown error swaps the follow list for
 * the failure view.
 */
package app.social.feed;

import io.reactivex.functions.Consumer;

public final class FollowErrorConsumer<T> implements Consumer<Throwable> {
    public final FollowPageLoader loader;

    public FollowErrorConsumer(FollowPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Throwable th) {
        FollowListFragment.showError(loader.fragment);
    }
}
