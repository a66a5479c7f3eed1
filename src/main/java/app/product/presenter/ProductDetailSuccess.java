package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductModel;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

/**
 * 产品详情成功处理
 */
public final class ProductDetailSuccess implements Consumer<Response<ProductModel>> {

    public final ProductDetailPresenter presenter;

    public ProductDetailSuccess(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@Nullable Response<ProductModel> it) {
        // Only code 0 reaches the view. A null response or any other code is dropped without
        // notifying the view.
        if (!(it == null || it.getCode() != 0)) {
            // The view is read again at delivery time and skipped when null.
            OrderView orderAdapterView = presenter.getView();
            if (orderAdapterView != null) {
                orderAdapterView.onProductLoaded(it.getData());
            }
        }
    }
}
