/*
 * Shows the current user's coupons in a paged list and lets the user pick one. createAdapter reads
 * the fragment arguments into the filter and selection fields and builds the coupon adapter, whose
 * setup depends on the launch tag. fetchCoupons sends a signed request filtered by prodType and
 * orderId, and CouponQueryCallback passes the parsed rows back through showCoupons. requestPage
 * calls fetchCoupons directly, and paging itself is delegated to CouponPageLoader.
 * onCouponSelected rewrites each row's selTag and the adapter's selected id, then redraws the
 * list.
 */
package app.homepage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.fragment.MineFragment;
import com.android.tbding.module.mine.model.CouponDetailModel;

import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.home.adapter.CouponAdapter;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.lifecycle.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

public class CouponFragment extends BaseListFragment implements CouponAdapter.OnCouponSelectListener {
    /**
     * Log tag that CouponQueryCallback also reads through getLogTag.
     */
    public static String TAG = "B";

    public CouponAdapter adapter2;

    public String prodType = null;                                // 商品类型
    public String startActivityTag = null;                        // 启动标记
    public float commission = 0.0f;                               // 佣金
    public String selCouponId = null;                             // 选中的优惠券ID

    public String orderId = null;

    public CouponFragment() {
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static entry that CouponQueryCallback uses to hand the parsed coupon rows to the base list's
     * onDataLoaded.
     */
    public static void showCoupons(CouponFragment fragment, List<Typed> data) {
        fragment.onDataLoaded(data);
    }

    public static void requestPage(CouponFragment fragment, int page, int size) {
        fragment.fetchCoupons(page, size);
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        this.clearData();
    }

    // 优惠券选择事件
    @Override
    public void onCouponSelected(String couponId) {

        // 清除已选中的优惠券
        adapter2.setSelectedId(null);
        // Tapping the coupon that is already chosen turns it off: its selTag is 0, so the match
        // fails and it gets 4, and the selected id stays null. Example: rows A(4) and B(0);
        // tapping B leaves both at 4 with no selection, while tapping A makes A 0 and selected and
        // B 4. Each item is cast to CouponDetailModel without a check.
        for (Typed item : getAdapter().getItems()) {
            CouponDetailModel coupon = (CouponDetailModel) item;
            // Rows with a null id are skipped and keep whatever selTag they had.
            if (coupon == null || coupon.getId() == null) {
                continue;
            }

            // 选中当前优惠券
            if (coupon.getId().equalsIgnoreCase(couponId) && coupon.getSelTag() != 0) {
                coupon.setSelTag(0);
                adapter2.setSelectedId(coupon.getId());
            }
            // 非选中优惠券
            else {
                coupon.setSelTag(4);
            }
        }

        // The whole list is redrawn, since any number of rows may have changed their selTag.
        getAdapter().notifyDataSetChanged();
    }

    // 访问优惠券Api
    public final void fetchCoupons(int page, int size) {
        UserInfo user = AccountUtils.getUserInfo();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", user.getId());
            // 根据商品类型过滤优惠券
            if (this.prodType != null) {
                params.put("type", this.prodType);
            }
            // 根据订单ID过滤优惠券
            if (this.orderId != null) {
                params.put("orderId", this.orderId);
            }

            params.put("page", page);
            params.put("size", size);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request below is still sent with whichever
            // keys were added before it.
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(params);

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // CouponQueryCallback can update the list directly.
        ApiClient.getApi().listCoupons(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponQueryCallback(this));
    }

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.prodType = bundle.getString("prodType");
            this.startActivityTag = bundle.getString("startActivityTag");
            // getFloat yields 0.0 when the key is missing, so the adapter's commission then becomes 0.
            this.commission = bundle.getFloat("commission");
            this.selCouponId = bundle.getString("mSelCouponId");
            this.orderId = bundle.getString("orderId");
        }

        // 从我的页面跳转过来时，传入一个很大的值
        if (MineFragment.class.getSimpleName().equalsIgnoreCase(this.startActivityTag)) {
            this.adapter2 = new CouponAdapter();
            // On this path the adapter gets no listener and no preselected coupon, so taps on its
            // rows are not reported to onCouponSelected.
            this.adapter2.setCommission(1E06F);
        }
        // 其他页面跳转过来时，传入佣金、选中的优惠券和选择监听
        else {
            this.adapter2 = new CouponAdapter();
            this.adapter2.setCommission(commission);
            // The id passed in as mSelCouponId marks a coupon that was chosen earlier, if there is
            // one.
            if (this.selCouponId != null) {
                this.adapter2.setSelectedId(this.selCouponId);
            }
            // Registers this fragment so that the adapter reports coupon taps to onCouponSelected.
            this.adapter2.setListener(this);
        }

        return this.adapter2;
    }

    @Override
    public OnItemActionListener createPresenter() {
        // The loader is given this fragment so it can reach it when a page is requested.
        return new CouponPageLoader(this);
    }
}
