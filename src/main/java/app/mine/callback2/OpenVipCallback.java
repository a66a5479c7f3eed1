/*
 * Observer for the VIP opening request: on code 0 the OrderPayParam body is handed whole to the
 * OrderPayCallback, and on any other code the server message is shown as a short toast.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.OrderPayParam;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OpenVipCallback implements Observer<Response<OrderPayParam>> {

    public final OrderHttpUtil.OrderPayCallback callback;

    public OpenVipCallback(OrderHttpUtil.OrderPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<OrderPayParam> response) {
        if (response.getCode() == 0) {
            Log.d(OrderHttpUtil.TAG, "开通vip参数成功。");
            response.getData().getState();
            // The callback receives the full parameter object, so reading its fields is up to the
            // callback; on non-zero codes onPayParam is not called.
            callback.onPayParam(response.getData());
        } else {
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), msg);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
