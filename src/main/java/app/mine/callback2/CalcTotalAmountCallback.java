/*
 * Observer for a total-amount calculation: on code 0 the whole OrderCalAmount body is handed to
 * the OrderCalAmountCallback, and on other codes the server message is shown as a short toast.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.OrderCalAmount;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CalcTotalAmountCallback implements Observer<Response<OrderCalAmount>> {

    public final OrderHttpUtil.OrderCalAmountCallback callback;

    public CalcTotalAmountCallback(OrderHttpUtil.OrderCalAmountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<OrderCalAmount> response) {
        if (response.getCode() == 0) {
            Log.d(OrderHttpUtil.TAG, "计算总金额成功。");
            OrderCalAmount amount = response.getData();
            // The amount object is passed through unchanged, so reading its fields is left to the
            // callback; on a non-zero code onAmountCalculated is not called.
            callback.onAmountCalculated(amount);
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
