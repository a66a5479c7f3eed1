/*
 * Uploads one media file and emits the same model with its remote url filled in. SocialPresenter
 * runs it for each item through concatMap.
 */
package social.presenter;

import com.android.tbding.module.social.model.MediaModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import io.reactivex.functions.Function;

import java.util.HashMap;

import okhttp3.MultipartBody;

public final class MediaUploader<T, R> implements Function {

    /**
     * Stateless shared instance.
     */
    public static final MediaUploader INSTANCE = new MediaUploader();

    public final io.reactivex.Observable<MediaModel> apply(MediaModel mediaModel) {
        CharSequence path = mediaModel.getPath();
        io.reactivex.Observable pathMap;
        // Media without a local path is passed through unchanged
        if (path == null || path.length() == 0) {
            pathMap = io.reactivex.Observable.just(mediaModel);
        } else {
            MultipartBody.Part filePart = RequestUtils.createFilePart(mediaModel.getPath());
            HashMap<String, String> paramMap = RequestUtils.buildSignedParams();
            // A failed upload emits the model unchanged instead of an error. Its url stays as it
            // was, so publishPoster skips it if that url is empty.
            pathMap = ApiClient.getApi().uploadFile(paramMap, filePart).map(new RemoteUrlMapper(mediaModel)).onErrorReturn(new FallbackMediaMapper(mediaModel));
        }
        return pathMap;
    }

    @Override
    public Object apply(Object o) {
        return apply((MediaModel) o);
    }

}
