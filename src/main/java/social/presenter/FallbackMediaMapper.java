/*
 * Error handler for an upload stream. Whatever the Throwable, it returns the original media model,
 * so a failed upload does not end the stream.
 */
package social.presenter;

import com.android.tbding.module.social.model.MediaModel;

import io.reactivex.functions.Function;

public final class FallbackMediaMapper<T, R> implements Function<Throwable, MediaModel> {

    public final MediaModel mediaModel;

    public FallbackMediaMapper(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    @Override
    public final MediaModel apply(Throwable it) {
        return mediaModel;
    }
}
