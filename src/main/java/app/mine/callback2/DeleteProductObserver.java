/*
 * Turns the reply to a product deletion into a call to ProductHttpUtil.RemoveCallback.onRemoved
 * when the code is 0, and into a toast of the server's message for any other code. The
 * ProductState payload is never read. A request that fails outright ends in the empty onError, so
 * neither the callback nor a toast follows.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.net.ProductHttpUtil;
import com.android.tbding.module.product.model.ProductState;

import app.common.util.ToastUtils;

public final class DeleteProductObserver implements io.reactivex.Observer<Response<ProductState>> {

    public final ProductHttpUtil.RemoveCallback callback;

    public DeleteProductObserver(ProductHttpUtil.RemoveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Response<ProductState> resp) {
        if (resp.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "删除产品成功。");
            callback.onRemoved();
        } else {
            String toast = resp.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), toast);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
