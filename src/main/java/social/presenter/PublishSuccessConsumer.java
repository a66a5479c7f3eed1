/*
 * Reads the add-mood response and tells the presenter's view whether publishing worked.
 */
package social.presenter;

import com.android.tbding.base.net.Response;

import io.reactivex.functions.Consumer;

public final class PublishSuccessConsumer<T> implements Consumer<Response<Object>> {

    public final SocialPresenter presenter;

    public PublishSuccessConsumer(SocialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Response<Object> response) {
        // Only code 0 counts as success. A null response or any other code, such as 1, is reported
        // as a failed publish.
        if (response != null && response.getCode() == 0) {
            SocialView view;
            if ((view = this.presenter.getView()) != null) {
                view.onPublishSuccess();
            }
        } else {
            SocialView view;
            if ((view = this.presenter.getView()) != null) {
                view.onPublishFailed();
            }
        }
    }
}
