/*
 * Builds the request for one page of the current user's follow list and returns the API observable
 * without subscribing to it.
 */
package social.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.social.model.FollowRespModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowRepository {

    public final io.reactivex.Observable<Response<FollowRespModel>> requestFollowList(int page,
          int size) {
        JSONObject jsonBody = new JSONObject();

        try {
            // Page and size are sent as decimal strings. put with a string value does not throw
            // here, so the empty catch only satisfies the checked exception.
            jsonBody.put("page", String.valueOf(page));
            jsonBody.put("size", String.valueOf(size));
        } catch (JSONException ignored) {
        }

        return ApiClient.getApi().listMyFollows(RequestUtils.buildSignedParams(),
              RequestUtils.toRequestBody(jsonBody));
    }
}
