package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;

import io.reactivex.functions.Function;

public final class VideoCoverMapper<T, R> implements Function<Response<RemoteFile>, VideoModel> {
    public final VideoCoverUploader uploader;
    public final VideoModel videoModel;

    public VideoCoverMapper(VideoCoverUploader uploader, VideoModel videoModel) {
        this.uploader = uploader;
        this.videoModel = videoModel;
    }

    /**
     * The cover URL is written to the uploader's mediaModel as its cover and to videoModel as its
     * first image. The same videoModel from the video step is returned, without a cover when the
     * cover upload brought no file back.
     */
    public final VideoModel apply(Response<RemoteFile> it) {
        if (it.getData() == null) {
            return this.videoModel;
        }
        MediaModel this_ = this.uploader.mediaModel;
        Object remoteFile = it.getData();
        this_.setCover(((RemoteFile) remoteFile).getUrl());
        VideoModel videoModel = this.videoModel;
        Object remoteFile2 = it.getData();
        videoModel.setFirstImageUrl(((RemoteFile) remoteFile2).getUrl());
        return this.videoModel;
    }
}
