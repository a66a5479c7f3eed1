/*
 * Observer for pinning a product to the top: on code 0 it calls onOffShelf() on the given
 * ProductHttpUtil.OffShelfCallback, and on other codes it shows the server message as a short
 * toast.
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

public final class PinTopCallback implements Observer<Response<ProductState>> {

    public final ProductHttpUtil.OffShelfCallback callback;

    public PinTopCallback(ProductHttpUtil.OffShelfCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<ProductState> response) {
        if (response.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "置顶产品成功。");
            // The ProductState body is not read here; success is signalled with no arguments, so
            // the callback learns only that the request returned code 0.
            callback.onOffShelf();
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
