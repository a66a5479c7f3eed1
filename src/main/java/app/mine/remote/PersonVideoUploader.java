/*
 * An RxJava step in the profile edit upload chain: for the incoming model it returns an Observable
 * that either emits the model at once or first uploads the videos held in the shared holder
 * through MediaUploader. Because holder is a Kotlin Ref.ObjectRef, the list is read each time
 * apply runs, so whatever the surrounding code has placed in holder.element by then is what gets
 * uploaded.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Ref;

public final class PersonVideoUploader<T, R> implements Function<EditPersonUploadModel, Observable<EditPersonUploadModel>> {
    public final MediaUploader uploader;
    public final Ref.ObjectRef holder;

    public PersonVideoUploader(MediaUploader uploader, Ref.ObjectRef holder) {
        this.uploader = uploader;
        this.holder = holder;
    }

    /**
     * holder.element must be an ArrayList or null, or the cast throws. When it is null or empty,
     * the model passes through unchanged. Otherwise the collected videos are attached by
     * VideoListAttacher.
     */
    public final Observable<EditPersonUploadModel> apply(EditPersonUploadModel uploadModel) {
        Collection videos = (ArrayList) holder.element;
        Observable<EditPersonUploadModel> just;
        if (videos != null && !videos.isEmpty()) {
            MediaUploader uploader = this.uploader;
            ArrayList items = (ArrayList) this.holder.element;
            just = uploader.uploadVideos(items).map(new VideoListAttacher(uploadModel));
        } else {
            just = Observable.just(uploadModel);
        }
        return just;
    }
}
