/*
 * Error consumer for the product type request; it forwards the throwable's message to
 * showTypesError when the presenter has a view.
 */
package app.product.presenter;

import io.reactivex.functions.Consumer;

/**
 * 产品类型错误处理
 */
public final class ProductTypeError implements Consumer<Throwable> {

    public final ProductListPresenter presenter;

    public ProductTypeError(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        // Type-load failures go to showTypesError. The message may be null.
        ProductListView productView = presenter.getView();
        // The view is read at delivery time, so a view cleared before the callback gets no call.
        if (productView != null) {
            productView.showTypesError(throwable.getMessage());
        }
    }
}
