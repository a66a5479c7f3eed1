package app.mine.remote;

import android.graphics.Bitmap;

import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;

import java.io.File;
import java.util.HashMap;

import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import g.a.k_2;
import g.a.d.e_2;

public final class VideoCoverUploader<T, R> implements e_2<VideoModel, k_2<VideoModel>> {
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
     * for the video. If saving yields no file, a null path goes to createFilePart.
     */
    public final k_2<VideoModel> apply(VideoModel videoModel) {
        MediaUploader repository = this.uploader.repository;
        MediaModel mediaModel = this.mediaModel;
        String path = mediaModel.getPath();
        Bitmap frame = MediaUploader.extractVideoFrame(repository, path);
        File file = MediaUploader.saveBitmap(this.uploader.repository, frame, String.valueOf(System.currentTimeMillis()) + ".jpg");
        k_2<VideoModel> map = ApiServiceFactory
                .getApi()
                .uploadFile(this.params, ApiUtils.createFilePart(file != null ? file.getAbsolutePath() : null))
                .c(new VideoCoverMapper(this, videoModel));
        return map;
    }
}
