package app.mine.remote;

import com.android.tbding.module.mine.model.VideoModel;

import g.a.d.e_2;

public final class EmptyVideoOnError<T, R> implements e_2<Throwable, VideoModel> {
    public static final EmptyVideoOnError INSTANCE = new EmptyVideoOnError();
    /**
     * A failure in either the video or the cover upload becomes an empty VideoModel.
     */
    public final VideoModel apply(Throwable it) {
        return new VideoModel();
    }
}
