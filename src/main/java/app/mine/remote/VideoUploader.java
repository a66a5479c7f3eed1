package app.mine.remote;

import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;

import java.util.HashMap;

import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import g.a.k_2;
import g.a.d.e_2;
import k.D;

/**
 * 视频上传特殊处理，先上传完视频，再上传封面，转换成 VideoModel
 */
public final class VideoUploader<T, R> implements e_2<MediaModel, k_2<VideoModel>> {
    public final MediaUploader repository;

    public VideoUploader(MediaUploader repository) {
        this.repository = repository;
    }

    public final k_2<VideoModel> apply(MediaModel mediaModel) {
        k_2<VideoModel> observable;
        CharSequence path = mediaModel.getPath();
        // Without a local path nothing is uploaded, and an empty VideoModel is emitted, the same
        // as the error fallback.
        if (path == null || path.length() == 0) {
            observable = k_2.b(new VideoModel());
        } else {
            D.b_2 filePart = ApiUtils.createFilePart(mediaModel.getPath());
            HashMap<String, String> signedParams = ApiUtils.genHeaders();
            // Order matters: the video URL is set first, then the cover upload reuses
            // signedParams. A failure at any step yields an empty VideoModel.
            observable = ((k_2<VideoModel>)(((k_2<VideoModel>)(((k_2<VideoModel>)(ApiServiceFactory
                    .getApi()
                    .uploadFile(signedParams, filePart)
                    .c(new VideoUploadMapper(mediaModel))))
                    .b(new VideoCoverUploader(this, mediaModel, signedParams))))
                    .d(EmptyVideoOnError.INSTANCE)));
        }
        return observable;
    }
}
