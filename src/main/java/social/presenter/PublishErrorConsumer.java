/*
 * Turns any error from the add-mood request into onPublishFailed on the presenter's view, if a
 * view is set.
 */
package social.presenter;

import io.reactivex.functions.Consumer;

public final class PublishErrorConsumer<T> implements Consumer<Throwable> {

    public final SocialPresenter presenter;

    public PublishErrorConsumer(SocialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable t) {
        SocialView view;
        if ((view = this.presenter.getView()) != null) {
            view.onPublishFailed();
        }
    }
}
