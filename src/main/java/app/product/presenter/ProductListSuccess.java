/*
 * Success consumer for the product list that gives the view a list in both branches: the
 * response's products on code 0, an empty list otherwise.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductRespModel;

import java.util.ArrayList;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

/**
 * 产品列表成功处理
 */
public final class ProductListSuccess implements Consumer<Response<ProductRespModel>> {

    public final ProductListPresenter presenter;

    public ProductListSuccess(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@Nullable Response<ProductRespModel> it) {
        // A null response or any nonzero code shows an empty ArrayList rather than calling
        // showLoadFailed, so a failed page looks like an empty result.
        if (it == null || it.getCode() != 0) {
            ProductListView productView = presenter.getView();
            if (productView != null) {
                productView.showProducts(new ArrayList<>());
            }
        } else {
            ProductListView productView = presenter.getView();
            if (productView != null) {
                productView.showProducts(it.getData().getProducts());
            }
        }
    }
}
