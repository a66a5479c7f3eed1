/*
 * Error consumer for the detail stream: it passes the throwable's message to showError, skipping
 * the call when the presenter holds no view.
 */
package app.product.presenter;

import io.reactivex.functions.Consumer;

/**
 * 产品详情错误处理
 */
public final class ProductDetailError implements Consumer<Throwable> {

    public final ProductDetailPresenter presenter;

    public ProductDetailError(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        OrderView orderAdapterView = presenter.getView();
        if (orderAdapterView != null) {
            orderAdapterView.showError(throwable.getMessage());
        }
    }
}
