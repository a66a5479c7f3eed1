/*
 * Observer for a request that adds a product: when the response code is 0 it passes the new
 * product id from the ProductID body to the MessageCallback, otherwise it shows the server message
 * as a short toast.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.net.ProductHttpUtil;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AddProductCallback implements Observer<Response<ProductHttpUtil.ProductID>> {

    public final ProductHttpUtil.MessageCallback callback;

    public AddProductCallback(ProductHttpUtil.MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<ProductHttpUtil.ProductID> response) {
        if (response.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "新增产品成功。");
            ProductHttpUtil.ProductID productID = response.getData();
            // Only the id is forwarded, not the whole ProductID object; the body must be present
            // on code 0, as it is read without a check.
            callback.onMessage(productID.getProductId());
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
