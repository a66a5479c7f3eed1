/*
 * Error fallback for an RxJava stream: any Throwable becomes a new, empty EditPersonUploadModel,
 * so the stream emits instead of failing.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;

import io.reactivex.functions.Function;

public final class EmptyPersonOnError<T, R> implements Function<Throwable, EditPersonUploadModel> {
    public static final EmptyPersonOnError INSTANCE = new EmptyPersonOnError();
    public final EditPersonUploadModel apply(Throwable it) {
        return new EditPersonUploadModel();
    }
}
