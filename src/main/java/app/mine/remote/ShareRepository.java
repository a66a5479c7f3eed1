package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ShareModel;

import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShareRepository {
    /**
     * Only the current userId is sent. If putting it throws JSONException, the request is still
     * made with no fields.
     */
    public final Observable<Response<ShareModel>> getShareInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AccountUtils.getUserId());
        } catch (JSONException unused) { }
        Observable<Response<ShareModel>> shareInfo = ApiClient
                .getApi()
                .getShareQrCode(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject));
        return shareInfo;
    }
}
