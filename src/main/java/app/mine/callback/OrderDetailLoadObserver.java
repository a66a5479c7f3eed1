/*
 * RxJava observer for the order detail request made by the comment screen. On success it stores
 * the detail in the activity and fills in the product title, type, tag views and picture. On code
 * 10005 it opens SMS login for a result. A transport error only logs and shows a toast.
 * Subscription and completion events are ignored.
 */
package app.mine.callback;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.OrderCommentActivity;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.model.ProductTag;
import com.bumptech.glide.Glide;

import app.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailLoadObserver implements Observer<Response<OrderDetailModel>> {

    public final OrderCommentActivity activity;

    public OrderDetailLoadObserver(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<OrderDetailModel> data) {
        // Code 0 means success. Any other code takes the else branch.
        if (data.getCode() == 0) {
            Log.d(OrderCommentActivity.TAG, "查询订单详情成功。");
            OrderCommentActivity.setOrderDetail(activity, data.getData());
            //显示产品相关信息
            final ProductInfo product = OrderCommentActivity.orderDetailOf(activity).getProduct();
            if (product != null) {
                activity.tv_prod_title.setText(product.getName());
                activity.tv_prod_type.setText(product.getTypeName());
                // Tags are optional. Each tag name becomes one view built by the activity and
                // appended, in list order, to the tag layout.
                if (product.getTagObjs() != null) {
                    for (ProductTag tag : product.getTagObjs()) {
                        activity.fb_prod_tag.addView(activity.createTagView(tag.getTagName()));
                    }
                }
                // The picture is loaded only when a URL is present. Glide is given the application
                // context, so the load is not tied to this activity's lifecycle.
                if (product.getPicUrl() != null) {
                    Glide.with(TbdApplication.getContext())
                            .load(product.getPicUrl())
                            .into(activity.iv_prod_pic);
                }
            }
        } else {
            data.getMsg();
            // Code 10005 opens SMS login with request code 1002. Other non-zero codes end here
            // with no further action.
            if (data.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // Network or parsing failures arrive here instead of onNext, and the product views are
        // left as they were.
        Log.e(OrderCommentActivity.TAG, "查询订单详情失败。", e);
        ToastUtils.showShortToast(TbdApplication.getContext(), "查询订单详情失败");
    }

    @Override
    public void onComplete() {

    }
}
