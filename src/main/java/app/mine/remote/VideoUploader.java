/*
 * Uploads one local video and emits a VideoModel for it. The video file is uploaded first, and
 * VideoUploadMapper builds the VideoModel from the reply. VideoCoverUploader then takes a frame,
 * uploads it as the cover and fills it into the model. An empty path yields an empty VideoModel
 * without any request.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;

import java.util.HashMap;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

/**
 * 视频上传特殊处理，先上传完视频，再上传封面，转换成 VideoModel
 */
public final class VideoUploader<T, R> implements Function<MediaModel, Observable<VideoModel>> {
    public final MediaUploader repository;

    public VideoUploader(MediaUploader repository) {
        this.repository = repository;
    }

    public final Observable<VideoModel> apply(MediaModel mediaModel) {
        Observable<VideoModel> observable;
        CharSequence path = mediaModel.getPath();
        if (path == null || path.length() == 0) {
            observable = Observable.just(new VideoModel());
        } else {
            MultipartBody.Part filePart = RequestUtils.createFilePart(mediaModel.getPath());
            // These signed params are built once and passed on to VideoCoverUploader, which reuses
            // them for the cover request.
            HashMap<String, String> signedParams = RequestUtils.buildSignedParams();
            // An error in the video upload or its mapping ends as an empty VideoModel. Cover
            // errors are already absorbed inside VideoCoverUploader, which keeps the uploaded
            // video.
            observable = ((Observable<VideoModel>)(((Observable<VideoModel>)(((Observable<VideoModel>)(ApiClient
                    .getApi()
                    .uploadFile(signedParams, filePart)
                    .map(new VideoUploadMapper(mediaModel))))
                    .flatMap(new VideoCoverUploader(this, mediaModel, signedParams))))
                    .onErrorReturn(EmptyVideoOnError.INSTANCE)));
        }
        return observable;
    }
}
