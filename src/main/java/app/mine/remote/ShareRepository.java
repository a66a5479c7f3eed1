package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ShareModel;

import app.common.util.AccountUtils;
import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import g.a.k_2;
import m.c.b_2;
import m.c.d_2;

public final class ShareRepository {
    /**
     * Only the current userId is sent. If putting it throws b_2, the request is still made with no
     * fields.
     */
    public final k_2<Response<ShareModel>> getShareInfo() {
        d_2 jsonObject = new d_2();
        try {
            jsonObject.b("userId", AccountUtils.getUserId());
        } catch (b_2 unused) { }
        k_2<Response<ShareModel>> shareInfo = ApiServiceFactory
                .getApi()
                .shareInfo(ApiUtils.genHeaders(), ApiUtils.toRequestBody(jsonObject));
        return shareInfo;
    }
}
