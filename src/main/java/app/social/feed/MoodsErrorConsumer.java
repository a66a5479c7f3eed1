/*
 * Error handler for MoodPageLoader's request; any thrown error replaces MoodListFragment's list
 * with the failure view.
 */
package app.social.feed;

import io.reactivex.functions.Consumer;

public final class MoodsErrorConsumer<T> implements Consumer<Throwable> {
    public final MoodPageLoader loader;

    public MoodsErrorConsumer(MoodPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Throwable t) {
        MoodListFragment.showError(loader.fragment);
    }
}
