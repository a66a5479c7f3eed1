package app.social.feed;

import g.a.d.d_2;

/**
 * Any thrown error on a follow-list request goes to the fragment's load-error handling.
 */
public final class FollowErrorConsumer<T> implements d_2<Throwable> {
    public final FollowPageLoader loader;

    public FollowErrorConsumer(FollowPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Throwable th) {
        FollowListFragment.showError(loader.fragment);
    }
}
