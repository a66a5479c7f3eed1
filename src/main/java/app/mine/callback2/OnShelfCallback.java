/*
 * Handles the reply to putting a product on the shelf: on code 0 the returned ProductState's state
 * goes to the StateCallback, otherwise the server message appears as a short toast.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.net.ProductHttpUtil;
import com.android.tbding.module.product.model.ProductState;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OnShelfCallback implements Observer<Response<ProductState>> {

    public final ProductHttpUtil.StateCallback callback;

    public OnShelfCallback(ProductHttpUtil.StateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<ProductState> response) {
        // Zero is the only success code; for example a code-0 body with state 1 calls onState(1),
        // while any other code leaves the callback uncalled.
        if (response.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "上架产品成功。");
            ProductState productState = response.getData();
            callback.onState(productState.getState());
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
