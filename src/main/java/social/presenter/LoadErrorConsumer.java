/*
 * Reports any error from the media upload stream to the presenter's view as onLoadFailed. Does
 * nothing when the view is null.
 */
package social.presenter;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {

    public final SocialPresenter presenter;

    public LoadErrorConsumer(SocialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        SocialView view;
        if ((view = this.presenter.getView()) != null) {
            view.onLoadFailed();
        }
    }
}
