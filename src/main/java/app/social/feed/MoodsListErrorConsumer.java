/*
 * Error handler for MoodsPageLoader's all-moods request, including errors thrown while extracting
 * the list in the map step.
 */
package app.social.feed;

import io.reactivex.functions.Consumer;

/**
 * Every thrown error goes to SocialFragment.showEmpty.
 */
public final class MoodsListErrorConsumer<T> implements Consumer<Throwable> {
    public final MoodsPageLoader loader;

    public MoodsListErrorConsumer(MoodsPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Throwable it) {
        SocialFragment.showEmpty(loader.fragment);
    }
}
