/*
 * Receives the reply to a product-type list request and passes the list to
 * ProductHttpUtil.ProductTypeCallback.onProductTypes when the code is 0. Any other code shows the
 * server's message as a short toast. Its handling matches AllProductTypeObserver, including the
 * fixed service-unavailable toast on a failed request, and differs only in the logged success
 * text.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ProductType;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import java.util.List;

import app.common.util.ToastUtils;

public final class ProductTypeObserver implements io.reactivex.Observer<Response<List<ProductType>>> {

    public final ProductHttpUtil.ProductTypeCallback callback;

    public ProductTypeObserver(ProductHttpUtil.ProductTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Response<List<ProductType>> resp) {
        // Only code 0 invokes the callback, and the data is passed unchecked, so a null list
        // arrives as null.
        if (resp.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "查询产品类型列表成功。");
            List<ProductType> types = resp.getData();
            callback.onProductTypes(types);
        } else {
            String toast = resp.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), toast);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShortToast(TbdApplication.getContext(), "服务不可用，请稍后再试");
    }

    @Override
    public void onComplete() {
    }
}
