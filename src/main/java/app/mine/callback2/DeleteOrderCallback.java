package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for deleting an order. On code 0 it reports the list position given at construction,
 * because the Integer in the response body is not read.
 */
public final class DeleteOrderCallback implements Observer<Response<Integer>> {

    public final OrderHttpUtil.CodeCallback callback;
    public final int position;

    public DeleteOrderCallback(OrderHttpUtil.CodeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<Integer> response) {
        if (response.getCode() == 0) {
            Log.d(OrderHttpUtil.TAG, "删除订单成功。");
            // The callback is optional here. When it is null, a successful delete is only logged.
            if (callback != null) {
                callback.onOrderDeleted(position);
            }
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
