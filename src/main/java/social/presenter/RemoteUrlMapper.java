/*
 * Success mapper for an upload: it copies the returned remote url into the media model it was
 * built with and emits that model.
 */
package social.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.social.model.MediaModel;

import io.reactivex.functions.Function;

public final class RemoteUrlMapper<T, R> implements Function {

    public final MediaModel mediaModel;

    public RemoteUrlMapper(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public final MediaModel apply(Response<RemoteFile> it) {
        RemoteFile data = it.getData();
        // This changes the captured model itself. A response without data overwrites the url with
        // null, which later keeps the item out of publishPoster.
        mediaModel.setUrl(data != null ? data.getUrl() : null);
        return mediaModel;
    }

    @Override
    public Object apply(Object o) {
        return apply((Response) o);
    }

}
