package app.mine.remote;

import com.android.tbding.base.net.Response;

import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import g.a.k_2;
import m.c.b_2;
import m.c.d_2;

public final class TypedRequestRepository {
    /**
     * type is sent as its decimal string, so 3 becomes "3". A b_2 thrown while setting fields is
     * ignored, and the request still goes out.
     */
    public final k_2<Response<Object>> requestByType(int type, String userId) {
        d_2 jsonObject = new d_2();
        try {
            jsonObject.b("type", String.valueOf(type));
            jsonObject.b("userId", userId);
        } catch (b_2 unused) { }
        k_2<Response<Object>> requestByType = ApiServiceFactory
                .getApi()
                .requestByType(ApiUtils.genHeaders(), ApiUtils.toRequestBody(jsonObject));
        return requestByType;
    }
}
