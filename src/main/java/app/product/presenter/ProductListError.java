package app.product.presenter;

import io.reactivex.functions.Consumer;

/**
 * 产品列表错误处理
 */
public final class ProductListError implements Consumer<Throwable> {

    public final ProductListPresenter presenter;

    public ProductListError(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        // Reached only by failures outside the page request itself, such as the location lookup.
        ProductListView productView = presenter.getView();
        if (productView != null) {
            productView.showLoadFailed();
        }
    }
}
