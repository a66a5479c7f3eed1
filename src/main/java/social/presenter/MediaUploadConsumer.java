/*
 * Hands the collected list of uploaded media to the presenter's view. The view is read at delivery
 * time, so a view that is null by then skips the callback.
 */
package social.presenter;

import com.android.tbding.module.social.model.MediaModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MediaUploadConsumer<T> implements Consumer<List<MediaModel>> {

    public final SocialPresenter presenter;

    public MediaUploadConsumer(SocialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<MediaModel> it) {
        SocialView view;
        if ((view = presenter.getView()) != null) {
            view.onMediaUploaded(it);
        }
    }
}
