/*
 * Builds signed API requests for the mood feed: the user's own moods, all moods, and deleting a
 * mood. Each method puts its arguments in a JSON body and returns the API observable untouched,
 * leaving threading, lifecycle binding and subscription to the caller.
 */
package social.presenter;

import android.annotation.SuppressLint;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.social.model.MoodListRespModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoodRepository {

    public final io.reactivex.Observable<Response<MoodListRespModel>> requestMyMoods(int page,
          int size) {
        JSONObject jsonBody = new JSONObject();

        try {
            // Both numbers go as decimal strings: page 2 and size 20 give
            // {"page":"2","size":"20"}.
            jsonBody.put("page", String.valueOf(page));
            jsonBody.put("size", String.valueOf(size));
        } catch (JSONException ignored) {
        }

        return ApiClient.getApi().listMyMoods(RequestUtils.buildSignedParams(),
              RequestUtils.toRequestBody(jsonBody));
    }

    public final io.reactivex.Observable<Response<Object>> deleteMood(
          Long id) {
        JSONObject jsonBody = new JSONObject();
        // With a null id, idValue stays null, and JSONObject.put with a null value removes the
        // key, so the body is sent without an id.
        String idValue = null;

        try {
            if (id != null) {
                idValue = String.valueOf(id.longValue());
            }

            jsonBody.put("id", idValue);
        } catch (JSONException ignored) {
        }

        // The raw Observable is returned as Response<Object> through an unchecked conversion.
        io.reactivex.Observable observable = ApiClient.getApi()
              .deleteMood(RequestUtils.buildSignedParams(),
                    RequestUtils.toRequestBody(jsonBody));
        return observable;
    }

    /**
     * Takes the same page and size body as requestMyMoods but calls listAllMoods instead.
     */
    @SuppressLint({"CheckResult"})
    public final io.reactivex.Observable<Response<MoodListRespModel>> requestAllMoods(int page,
                                                                          int size) {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("page", String.valueOf(page));
            jsonBody.put("size", String.valueOf(size));
        } catch (JSONException ignored) {
        }

        return ApiClient.getApi()
              .listAllMoods(RequestUtils.buildSignedParams(),
                    RequestUtils.toRequestBody(jsonBody));
    }
}
