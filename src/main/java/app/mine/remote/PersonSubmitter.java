/*
 * Submits the edited personal info as a JSON body with signed params and emits the server
 * Response. It fails up front with a code -1 Response when the image and video lists are both
 * present but empty. Otherwise it sets the stored userId, replaces null or empty media lists with
 * new empty lists, and turns any request error into a code -1 Response through
 * ErrorResponseOnError.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.EditPersonUploadModel;
import com.android.tbding.module.mine.model.VideoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import com.alibaba.fastjson.JSON;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PersonSubmitter<T, R> implements Function<EditPersonUploadModel, Observable<Response<Object>>> {
    public final String userId;

    public PersonSubmitter(String userId) {
        this.userId = userId;
    }

    public final Observable<Response<Object>> apply(EditPersonUploadModel personModel) {
        Observable<Response<Object>> json;
        List<String> imageUrls = personModel.getImageUrls();
        // 图片和视频都是空列表时直接返回失败
        if (imageUrls != null && imageUrls.isEmpty()) {
            // The early failure needs both lists to be non-null and empty. A null list on either
            // side skips it, so null images with empty videos still go to the server.
            List<VideoModel> videos = personModel.getVideos();
            if (videos != null && videos.isEmpty()) {
                Response<Object> response = new Response<>();
                response.setCode(-1);
                return Observable.just(response);
            }
        }
        personModel.setUserId(this.userId);
        // Null lists are replaced here so the model carries a list in both fields when it is
        // serialized. An empty list is also swapped for a new empty one.
        Collection videos2 = personModel.getVideos();
        if (videos2 == null || videos2.isEmpty()) {
            personModel.setVideos(new ArrayList<>());
        }
        Collection urls = personModel.getImageUrls();
        if (urls == null || urls.isEmpty()) {
            personModel.setImageUrls(new ArrayList<>());
        }
        json = ((Observable<Response<Object>>) (Observable) (ApiClient
                .getApi()
                .editPersonalInfo(RequestUtils.buildSignedParams(), RequestUtils.toJsonRequestBody(JSON.toJSONString(personModel)))))
                .onErrorReturn(ErrorResponseOnError.INSTANCE);
        return (Observable<Response<Object>>) json;
    }
}
