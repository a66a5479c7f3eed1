package app.mine.remote;

import com.android.tbding.module.social.model.MediaModel;

import java.util.HashMap;

import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import g.a.k_2;
import g.a.d.e_2;
import k.D;

public final class ImageUploader<T, R> implements e_2<MediaModel, k_2<String>> {
    public static final ImageUploader INSTANCE = new ImageUploader();

    public final k_2<String> apply(MediaModel mediaModel) {
        k_2<String> observable;
        CharSequence path = mediaModel.getPath();
        // With no local path there is nothing to upload, so an empty string is emitted and no
        // network call is made.
        if (path == null || path.length() == 0) {
            observable = k_2.b("");
        } else {
            D.b_2 filePart = ApiUtils.createFilePart(mediaModel.getPath());
            HashMap<String, String> signedParams = ApiUtils.genHeaders();
            // MediaUrlMapper stores the returned URL on mediaModel before passing it on.
            // EmptyStringOnError turns an upload failure into an empty string.
            observable = ((k_2) (ApiServiceFactory
                    .getApi()
                    .uploadFile(signedParams, filePart)
                    .c(new MediaUrlMapper(mediaModel))))
                    .d(EmptyStringOnError.INSTANCE);
        }
        return observable;
    }
}
