/*
 * Error fallback that replaces any Throwable with a new, empty VideoModel, so a failed video
 * upload in VideoUploader still emits a value.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.VideoModel;

import io.reactivex.functions.Function;

public final class EmptyVideoOnError<T, R> implements Function<Throwable, VideoModel> {
    public static final EmptyVideoOnError INSTANCE = new EmptyVideoOnError();
    public final VideoModel apply(Throwable it) {
        return new VideoModel();
    }
}
