package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.CouponDetailModel;
import com.android.tbding.module.mine.model.VipAmountModel;
import com.android.tbding.module.mine.model.VipListModel;

import java.util.List;

import app.common.util.AccountUtils;
import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import g.a.k_2;
import m.c.b_2;
import m.c.d_2;

public final class VipRepository {
    public final k_2<Response<List<VipListModel>>> getVipList() {
        k_2<Response<List<VipListModel>>> vipList = ApiServiceFactory.getApi().vipList(ApiUtils.genHeaders());
        return vipList;
    }
    /**
     * vipType is sent as an integer when a plan is given, otherwise as an empty string. couponId
     * falls back to an empty string when there is no coupon or its id is null.
     */
    public final k_2<Response<VipAmountModel>> getVipAmount(VipListModel vipModel, CouponDetailModel couponModel) {
        d_2 jsonObject = new d_2();
        // If putting a field throws b_2, the rest are skipped and the request still goes out with
        // only the fields set so far.
        try {
            jsonObject.b("vipType", vipModel != null ? Integer.valueOf(vipModel.getVipType()) : "");
            jsonObject.b("userId", AccountUtils.getUserId());
            String id = couponModel != null ? couponModel.getId() : null;
            if (id == null) id = "";
            jsonObject.b("couponId", id);
        } catch (b_2 unused) { }
        k_2<Response<VipAmountModel>> vipAmount = ApiServiceFactory
                .getApi()
                .vipAmount(ApiUtils.genHeaders(), ApiUtils.toRequestBody(jsonObject));
        return vipAmount;
    }
}
