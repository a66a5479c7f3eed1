/*
 * Receives the server's order-amount calculation for ConfirmOrderActivity. On code 0 it stores the
 * OrderCalAmount on the activity, copies its amount into both amount holders, and shows it in both
 * price views. Any other code toasts the server message. A transport error is logged and toasted,
 * and the activity's amounts are left unchanged.
 */
package app.mine.callback;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.model.OrderCalAmount;

import app.common.util.ToastUtils;
import app.mine.order.OrderStatus;

import io.reactivex.disposables.Disposable;

public class ConfirmOrderAmountObserver implements io.reactivex.Observer<Response<OrderCalAmount>> {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderAmountObserver(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Response<OrderCalAmount> t) {
        if (t.getCode() == 0) {
            Log.d(ConfirmOrderActivity.getTag(), "初始化总金额成功。");
            OrderCalAmount orderCalAmount = t.getData();

            // The whole model is stored before the amount holders are updated, so later readers of
            // the activity see the same response.
            ConfirmOrderActivity.setOrderAmount(this.activity, orderCalAmount);

            // setAmount changes existing holder objects, so the activity must already hold
            // non-null ones. ConfirmOrderPayCallback later sends getOrderAmount's value to the
            // payment request, while the original amount keeps this starting figure apart.
            ConfirmOrderActivity.getOrderAmount(this.activity).setAmount(orderCalAmount.getAmount());
            ConfirmOrderActivity.getOriginalAmount(this.activity).setAmount(orderCalAmount.getAmount());

            this.activity.tv_price.setText(OrderStatus.formatPrice(orderCalAmount.getAmount()));
            this.activity.tv_waitpay_price.setText(OrderStatus.formatPrice(orderCalAmount.getAmount()));
        } else {
            ToastUtils.showShortToast(TbdApplication.getContext(), t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(ConfirmOrderActivity.getTag(), "初始化总金额失败。", e);
        ToastUtils.showShortToast(TbdApplication.getContext(), "初始化总金额失败");
    }

    @Override
    public void onComplete() {

    }
}
