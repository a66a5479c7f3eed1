/*
 * Builds a paged comment query for one product and returns the signed API call, with request
 * errors replaced by an empty Response instead of an error signal.
 */
package app.product.presenter;

import android.annotation.SuppressLint;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.CommentRespModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * 评论仓库
 */
public final class CommentRepository {

    /**
     * No scheduler or lifecycle binding is applied here; the caller subscribes and chooses the
     * threads.
     */
    @SuppressLint("CheckResult")
    public Observable<Response<CommentRespModel>> fetchComments(Long productId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            // Do nothing
        }
        // The JSON body is sent even if a put failed, so a failed put leaves that field out of the
        // request.
        return ApiClient.getApi()
                .listComments(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject))
                .onErrorReturn(CommentErrorMapper.INSTANCE);
    }
}
