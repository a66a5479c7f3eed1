package app.mine.remote;

import com.android.tbding.base.net.Response;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedRequestRepository {
    /**
     * type is sent as its decimal string, so 3 becomes "3". A JSONException thrown while setting
     * fields is ignored, and the request still goes out.
     */
    public final Observable<Response<Object>> requestByType(int type, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", String.valueOf(type));
            jsonObject.put("userId", userId);
        } catch (JSONException unused) { }
        Observable<Response<Object>> requestByType = (Observable) ApiClient
                .getApi()
                .followUser(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject));
        return requestByType;
    }
}
