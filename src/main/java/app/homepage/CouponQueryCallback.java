/*
 * Receives the coupon list response for CouponFragment on the main thread. A response with code 0
 * has its coupons copied into a list of Typed rows and passed to the fragment through showCoupons.
 * Any other code shows the server message as a short toast. Transport errors switch the fragment
 * to its failure view, and subscription and completion are ignored.
 */
package app.homepage;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.CouponDetailModel;
import com.android.tbding.module.mine.model.CouponResponse;

import app.common.util.ToastUtils;
import app.lifecycle.Typed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取优惠券列表响应
 */
public class CouponQueryCallback implements Observer<Response<CouponResponse>> {

    public final CouponFragment fragment;

    public CouponQueryCallback(CouponFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<CouponResponse> response) {
        String msg;
        if (response.getCode() == 0) {
            Log.d(CouponFragment.getLogTag(), "查询优惠券列表成功。");
            CouponResponse couponResp = response.getData();
            // A successful response with a null coupon list never calls into the fragment.
            if (couponResp.getCoupons() != null) {
                List<Typed> list = new ArrayList<>();
                // The copy is needed because showCoupons takes a List<Typed>, and each coupon
                // model is itself a Typed row.
                for (CouponDetailModel couponDetail : couponResp.getCoupons()) {
                    list.add(couponDetail);
                }
                CouponFragment.showCoupons(fragment, list);
            }
        } else {
            msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), msg);
        }
    }

    /**
     * Transport failures show the list's failure view.
     */
    @Override
    public void onError(Throwable e) {
        fragment.showFailureView();
    }

    @Override
    public void onComplete() {

    }
}
