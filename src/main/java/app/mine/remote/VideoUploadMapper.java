/*
 * Converts the video upload response into a new VideoModel that carries only the remote video URL.
 * It also marks the source MediaModel as a video and stores the same URL on it. When the response
 * has no data, both URLs are null. The cover is added later by VideoCoverUploader.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.mine.model.VideoModel;
import com.android.tbding.module.social.model.MediaModel;

import io.reactivex.functions.Function;

public final class VideoUploadMapper<T, R> implements Function<Response<RemoteFile>, VideoModel> {
    public final MediaModel mediaModel;

    public VideoUploadMapper(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public final VideoModel apply(Response<RemoteFile> it) {
        VideoModel videoModel = new VideoModel();
        MediaModel this_ = this.mediaModel;
        this_.setVideo(true);
        MediaModel this_2 = this.mediaModel;
        RemoteFile remoteFile = it.getData();
        this_2.setUrl(remoteFile != null ? remoteFile.getUrl() : null);
        RemoteFile remoteFile2 = it.getData();
        videoModel.setVideoUrl(remoteFile2 != null ? remoteFile2.getUrl() : null);
        return videoModel;
    }
}
