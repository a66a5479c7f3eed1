/*
 * Success consumer for the product type request that hands the type list to showProductTypes.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductTypeModel;

import java.util.List;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

/**
 * 产品类型成功处理
 */
public final class ProductTypeSuccess implements Consumer<Response<List<ProductTypeModel>>> {

    public final ProductListPresenter presenter;

    public ProductTypeSuccess(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@Nullable Response<List<ProductTypeModel>> it) {
        // Only a non-null response with code 0 is delivered; other codes are dropped without
        // calling showTypesError, so the view gets neither types nor an error.
        if (!(it == null || it.getCode() != 0)) {
            ProductListView productView = presenter.getView();
            if (productView != null) {
                productView.showProductTypes(it.getData());
            }
        }
    }
}
