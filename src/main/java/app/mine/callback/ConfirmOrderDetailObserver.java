/*
 * Fills the confirm-order screen from the order-detail response. On code 0 it stores the product
 * on the activity and shows its name, type, tags, price and picture. It also shows the receive
 * amount, service charge and commission, and hides the coupon section once commission has been
 * paid. Any other code toasts the server message, and code 10005 also opens SmsLoginActivity for a
 * result. A transport error is logged and toasted.
 */
package app.mine.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.android.tbding.module.mine.model.ProductTag;

import app.common.util.ToastUtils;
import app.mine.order.OrderStatus;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

public class ConfirmOrderDetailObserver implements io.reactivex.Observer<Response<OrderDetailModel>> {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderDetailObserver(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Response<OrderDetailModel> t) {
        if (t.getCode() == 0) {
            Log.d(ConfirmOrderActivity.getTag(), "查询订单详情成功。");
            OrderDetailModel orderDetailModel = t.getData();

            //商品信息
            ConfirmOrderActivity.setProduct(this.activity, orderDetailModel.getProduct());
            // With a null product the product views keep whatever they showed, but the amount
            // fields below are still filled.
            if (ConfirmOrderActivity.getProduct(this.activity) != null) {
                this.activity.tv_prod_title.setText(ConfirmOrderActivity.getProduct(this.activity).getName());
                this.activity.tv_prod_type.setText(ConfirmOrderActivity.getProduct(this.activity).getTypeName());
                if (ConfirmOrderActivity.getProduct(this.activity).getTagObjs() != null) {
                    // Labels are appended to fb_prod_tag, and the container is not cleared here,
                    // so each successful response adds its tags after any already present.
                    for (ProductTag productTag : ConfirmOrderActivity.getProduct(this.activity).getTagObjs()) {
                        this.activity.fb_prod_tag.addView(ConfirmOrderActivity.buildLabel(this.activity, productTag.getTagName()));
                    }
                }
                this.activity.tv_prod_price.setText(OrderStatus.formatPrice(ConfirmOrderActivity.getProduct(this.activity).getPrice()));
                // The Glide load is skipped when there is no URL, so iv_prod_pic keeps its current
                // image.
                if (ConfirmOrderActivity.getProduct(this.activity).getPicUrl() != null) {
                    Glide
                            .with(TbdApplication.getContext())
                            .load(ConfirmOrderActivity.getProduct(this.activity).getPicUrl())
                            .into(this.activity.iv_prod_pic);
                }
            }
            this.activity.tv_return_commission.setText(OrderStatus.formatPrice(orderDetailModel.getReceiveAmount()));
            this.activity.tv_service_fee.setText(OrderStatus.formatPrice(orderDetailModel.getServiceCharge()));
            // The total-price view shows the order's commission value, not the product price.
            this.activity.tv_total_price.setText(OrderStatus.formatPrice(orderDetailModel.getCommission()));

            //根据是否已支付佣金确定优惠券是否显示
            if (orderDetailModel.getPaidCommission() > 0) {
                this.activity.cl_coupon_section.setVisibility(View.INVISIBLE);
            }


        } else {
            ToastUtils.showShortToast(TbdApplication.getContext(), t.getMsg());

            // The server message toast above is shown first. The login screen then opens with
            // request code 1002, which the activity's result handling must recognize.
            if (t.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                this.activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(ConfirmOrderActivity.getTag(), "查询订单详情失败。", e);
        ToastUtils.showShortToast(TbdApplication.getContext(), "查询订单详情失败");
    }

    @Override
    public void onComplete() {}
}
