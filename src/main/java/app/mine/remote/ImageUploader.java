/*
 * Uploads one local image and emits its remote URL. A null or empty path skips the network and
 * emits an empty string. Otherwise the file is sent as a multipart part with freshly signed
 * params, and MediaUrlMapper stores the URL on the MediaModel and emits it.
 */
package app.mine.remote;

import com.android.tbding.module.social.model.MediaModel;

import java.util.HashMap;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

public final class ImageUploader<T, R> implements Function<MediaModel, Observable<String>> {
    public static final ImageUploader INSTANCE = new ImageUploader();

    public final Observable<String> apply(MediaModel mediaModel) {
        Observable<String> observable;
        CharSequence path = mediaModel.getPath();
        if (path == null || path.length() == 0) {
            observable = Observable.just("");
        } else {
            MultipartBody.Part filePart = RequestUtils.createFilePart(mediaModel.getPath());
            HashMap<String, String> signedParams = RequestUtils.buildSignedParams();
            // Any error in the request or mapping also ends as "" through EmptyStringOnError, so a
            // downstream step sees a failed upload the same way as a skipped one.
            observable = ((Observable) (ApiClient
                    .getApi()
                    .uploadFile(signedParams, filePart)
                    .map(new MediaUrlMapper(mediaModel))))
                    .onErrorReturn(EmptyStringOnError.INSTANCE);
        }
        return observable;
    }
}
