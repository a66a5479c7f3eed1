/*
 * Observer for the order detail request that fills the order detail page. A non-zero code shows
 * the server message, and for 10005 it also opens SMS login for result 1002. Code 0 stores the
 * model on the activity and fills the order number, time, status, product block, the three money
 * fields and the comment button from it. Errors only log and toast, so the page keeps what it
 * already shows.
 */
package app.mine.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.model.ProductTag;

import app.mine.order.OrderStatus;
import app.common.util.ToastUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailLoadCallback implements Observer<Response<OrderDetailModel>> {
    public final OrderDetailActivity activity;

    public OrderDetailLoadCallback(OrderDetailActivity listener) {
        activity = listener;
    }

    /**
     * Failures keep whatever the page already shows, with a message.
     */
    @Override
    public void onError(Throwable e) {
        Log.e(OrderDetailActivity.getLogTag(), "查询订单详情失败。", e);
        ToastUtils.showShortToast(TbdApplication.getContext(), "查询订单详情失败");
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<OrderDetailModel> value) {
        // Any non-zero code counts as failure, and nothing on the page changes in this branch.
        if (value.getCode() != 0) {
            //错误
            String msg = value.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
            // 10005 is the code treated here as needing a new login, as in SuggestSubmitCallback;
            // the login screen starts with request code 1002.
            if (value.getCode() == 10005) {
                //需要重新登录
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        } else {
            Log.d(OrderDetailActivity.getLogTag(), "查询订单详情成功。");
            // The model is stored first because every later step reads it back through
            // getOrderDetail.
            OrderDetailActivity.setOrderDetail(activity, value.getData());
            activity.tv_order_no.setText(OrderDetailActivity.getOrderDetail(activity).getId());
            activity.tv_order_time.setText(OrderDetailActivity.getOrderDetail(activity).getCreateTime());

            // The status comes from the page title together with the order's state, the same call
            // OrderCancelCallback makes after a cancel.
            OrderDetailActivity.refreshStatus(activity, OrderDetailActivity.getPageTitle(activity),
                    OrderDetailActivity.getOrderDetail(activity).getState());

            //获取商品信息
            ProductInfo product = OrderDetailActivity.getOrderDetail(activity).getProduct();
            // Without product info, the title, type, tags, price and picture keep their previous
            // contents.
            if (product != null) {
                activity.tv_prod_title.setText(product.getName());
                activity.tv_prod_type.setText(product.getTypeName());
                //显示标签
                if (product.getTagObjs() != null) {
                    // One tag view per tag name is appended to fb_prod_tag, and existing children
                    // are left in place.
                    for (ProductTag tag : product.getTagObjs()) {
                        activity.fb_prod_tag.addView(
                                OrderDetailActivity.createTagViewFor(activity, tag.getTagName()));
                    }
                }
                String price = OrderStatus.formatPrice(product.getPrice());
                activity.tv_prod_price.setText(price);
                // With no picture URL, iv_prod_pic keeps whatever it showed before.
                if (product.getPicUrl() != null) {
                    Glide.with(TbdApplication.getContext()).load(product.getPicUrl()).into(activity.iv_prod_pic);
                }
            }

            //显示佣金及总价
            if (OrderDetailActivity.getPageTitle(activity).equalsIgnoreCase(MyOrderActivity.TITLES[0])) {
                activity.tv_return_commission.setText(
                        OrderStatus.formatPrice(OrderDetailActivity.getOrderDetail(activity)
                                .getCommission()));
                activity.tv_service_fee.setText(
                        OrderStatus.formatPrice(OrderDetailActivity.getOrderDetail(activity)
                                .getServiceCharge()));
                activity.tv_total_price.setText(
                        OrderStatus.formatPrice(OrderDetailActivity.getOrderDetail(activity)
                                .getReceiveAmount()));
            } else if (OrderDetailActivity.getPageTitle(activity).equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
                activity.tv_return_commission.setText(
                        OrderStatus.formatPrice(OrderDetailActivity.getOrderDetail(activity)
                                .getReceiveAmount()));
                activity.tv_service_fee.setText(
                        OrderStatus.formatPrice(OrderDetailActivity.getOrderDetail(activity)
                                .getServiceCharge()));
                activity.tv_total_price.setText(
                        OrderStatus.formatPrice(OrderDetailActivity.getOrderDetail(activity)
                                .getCommission()));
            }

            //如果已经评价过，则隐藏评价按钮
            if (OrderDetailActivity.getOrderDetail(activity).getIsCommented() == 1
                    && activity.btn_comment.getVisibility() == View.VISIBLE) {
                activity.btn_comment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
