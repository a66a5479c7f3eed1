package app.mine.remote;

import android.graphics.Bitmap;

import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;

import java.io.File;
import java.util.HashMap;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class VideoCoverUploader<T, R> implements Function<VideoModel, Observable<VideoModel>> {
    public final VideoUploader uploader;
    public final MediaModel mediaModel;
    public final HashMap params;

    public VideoCoverUploader(VideoUploader uploader, MediaModel mediaModel, HashMap params) {
        this.uploader = uploader;
        this.mediaModel = mediaModel;
        this.params = params;
    }

    /**
     * Runs only after the video upload. Takes a frame from the local video file and saves it as a
     * jpg named by the current millis, e.g. 1234567890123.jpg. Uploads it with the params signed
     * for the video. If no frame could be taken, the video is kept without a cover.
     */
    public final Observable<VideoModel> apply(VideoModel videoModel) {
        MediaUploader repository = this.uploader.repository;
        MediaModel mediaModel = this.mediaModel;
        String path = mediaModel.getPath();
        Bitmap frame = repository.extractVideoFrame(path);
        File file = repository.saveBitmap(frame, String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (file == null) {
            return Observable.just(videoModel);
        }
        Observable<VideoModel> map = ApiClient
                .getApi()
                .uploadFile(this.params, RequestUtils.createFilePart(file.getAbsolutePath()))
                .map(new VideoCoverMapper(this, videoModel))
                .onErrorReturnItem(videoModel);
        return map;
    }
}
