/*
 * Builds the VIP requests. One fetches the VIP plan list with only signed params. The other posts
 * the chosen plan, the current user and an optional coupon to get the amount to pay. Both return
 * the API Observable with no error fallback, so failures reach the subscriber.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.CouponDetailModel;
import com.android.tbding.module.mine.model.VipAmountModel;
import com.android.tbding.module.mine.model.VipListModel;

import java.util.List;

import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

public final class VipRepository {
    public final Observable<Response<List<VipListModel>>> getVipList() {
        Observable<Response<List<VipListModel>>> vipList = ApiClient.getApi().listVips(RequestUtils.buildSignedParams());
        return vipList;
    }
    public final Observable<Response<VipAmountModel>> getVipAmount(VipListModel vipModel, CouponDetailModel couponModel) {
        JSONObject jsonObject = new JSONObject();
        // If putting a field throws JSONException, the rest are skipped and the request still goes
        // out with only the fields set so far.
        try {
            // With no plan selected, vipType is sent as an empty string instead of a number.
            jsonObject.put("vipType", vipModel != null ? Integer.valueOf(vipModel.getVipType()) : "");
            jsonObject.put("userId", AccountUtils.getUserId());
            // A null coupon or a null coupon id is sent as an empty couponId, so the key is
            // present unless an earlier put threw.
            String id = couponModel != null ? couponModel.getId() : null;
            if (id == null) id = "";
            jsonObject.put("couponId", id);
        } catch (JSONException unused) { }
        Observable<Response<VipAmountModel>> vipAmount = ApiClient
                .getApi()
                .calculateVipAmount(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject));
        return vipAmount;
    }
}
