/*
 * Unwraps a ProductResponse from a reply with code 0 and passes only its product list to
 * ProductHttpUtil.ProductListCallback.onProducts. Any other code shows the server's message as a
 * toast. Failed requests end in the empty onError without a callback.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ProductResponse;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.common.util.ToastUtils;

public final class ProductObserver implements io.reactivex.Observer<Response<ProductResponse>> {

    public final ProductHttpUtil.ProductListCallback callback;

    public ProductObserver(ProductHttpUtil.ProductListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Response<ProductResponse> resp) {
        if (resp.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "查询个人产品成功。");
            ProductResponse products = resp.getData();
            // getProducts is called on the data directly, so a code-0 reply must carry a non-null
            // ProductResponse. A null list inside that response still passes through as null.
            callback.onProducts(products.getProducts());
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
