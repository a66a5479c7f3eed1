/*
 * Stores the list of uploaded VideoModels on the captured EditPersonUploadModel, replacing any
 * videos it held, and emits that same model so the chain continues with it.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.EditPersonUploadModel;
import com.android.tbding.module.mine.model.VideoModel;

import java.util.List;

import io.reactivex.functions.Function;

public final class VideoListAttacher<T, R> implements
        Function<List<VideoModel>, EditPersonUploadModel> {
    public final EditPersonUploadModel uploadModel;

    public VideoListAttacher(EditPersonUploadModel uploadModel) {
        this.uploadModel = uploadModel;
    }

    public final EditPersonUploadModel apply(List<VideoModel> it) {
        uploadModel.setVideos((List) it);
        return uploadModel;
    }
}
