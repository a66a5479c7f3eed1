/*
 * Handles the reply to rejecting a refund: code 0 sends the returned order state to the
 * ResultCallback, a non-zero code shows the server message as a short toast, and an RxJava error
 * shows a fixed message.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.OrderState;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RejectRefundCallback implements Observer<Response<OrderState>> {

    public final OrderHttpUtil.ResultCallback callback;

    public RejectRefundCallback(OrderHttpUtil.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<OrderState> response) {
        if (response.getCode() == 0) {
            Log.d(OrderHttpUtil.TAG, "拒绝退款成功。");
            OrderState order = response.getData();
            int code = order.getState();
            callback.onResult(code);
        } else {
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors get a fixed service-unavailable toast instead of a server message, because a
        // failed request has no Response to read; the callback is not called.
        ToastUtils.showShortToast(TbdApplication.getContext(), "服务不可用，请稍后再试");
    }

    @Override
    public void onComplete() {

    }
}
