package app.social.feed;

import g.a.d.d_2;

/**
 * Every thrown error goes to SocialFragment.reload.
 */
public final class MoodsListErrorConsumer<T> implements d_2<Throwable> {
    public final MoodsPageLoader loader;

    public MoodsListErrorConsumer(MoodsPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Throwable it) {
        SocialFragment.reload(loader.fragment);
    }
}
