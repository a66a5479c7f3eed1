package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;

import java.util.ArrayList;
import java.util.Collection;

import g.a.k_2;
import g.a.d.e_2;
import app.support.collections.h_2;

public final class PersonImageUploadFlow<T, R> implements e_2<EditPersonUploadModel, k_2<EditPersonUploadModel>> {
    public final MediaUploader uploader;
    public final h_2 holder;

    public PersonImageUploadFlow(MediaUploader uploader, h_2 holder) {
        this.uploader = uploader;
        this.holder = holder;
    }

    /**
     * holder.a must be an ArrayList or null, or the cast throws. When it is null or empty, the
     * model passes through unchanged. Otherwise the collected videos are attached by
     * VideoListAttacher.
     */
    public final k_2<EditPersonUploadModel> apply(EditPersonUploadModel uploadModel) {
        Collection videos = (ArrayList) holder.a;
        k_2<EditPersonUploadModel> just;
        if (videos != null && !videos.isEmpty()) {
            MediaUploader uploader = this.uploader;
            ArrayList items = (ArrayList) this.holder.a;
            just = MediaUploader.collectVideos(uploader, items).c(new VideoListAttacher(uploadModel));
        } else {
            just = k_2.b(uploadModel);
        }
        return just;
    }
}
