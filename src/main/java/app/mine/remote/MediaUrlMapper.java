/*
 * Maps an upload response to the file's remote URL and also stores that URL on the MediaModel it
 * was built with. When the response has no data, both the stored URL and the returned value are
 * null.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.social.model.MediaModel;

import io.reactivex.functions.Function;

public final class MediaUrlMapper<T, R> implements Function<Response<RemoteFile>, String> {
    public final MediaModel mediaModel;

    public MediaUrlMapper(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public final String apply(Response<RemoteFile> it) {
        MediaModel this_ = this.mediaModel;
        RemoteFile remoteFile = it.getData();
        this_.setUrl(remoteFile != null ? remoteFile.getUrl() : null);
        RemoteFile remoteFile2 = it.getData();
        return remoteFile2 != null ? remoteFile2.getUrl() : null;
    }
}
