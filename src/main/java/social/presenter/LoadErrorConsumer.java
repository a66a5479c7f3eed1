package social.presenter;

import io.reactivex.functions.Consumer;

/**
 * Any upload error is reported as onLoadFailed, the same callback used for an empty media list.
 */
public final class LoadErrorConsumer<T> implements Consumer<Throwable> {

    public final SocialPresenter presenter;

    public LoadErrorConsumer(SocialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        SocialView it;
        if ((it = this.presenter.getView()) != null) {
            it.onLoadFailed();
        }
    }
}
