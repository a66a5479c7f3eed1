/*
 * Error consumer for the add-to-cart request: it forwards the throwable's message to the
 * presenter's current view via showOrderError, and does nothing when no view is set.
 */
package app.product.presenter;

import io.reactivex.functions.Consumer;

/**
 * 购物错误处理
 */
public final class OrderError implements Consumer<Throwable> {

    public final ProductDetailPresenter presenter;

    public OrderError(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        OrderView orderAdapterView = presenter.getView();
        if (orderAdapterView != null) {
            orderAdapterView.showOrderError(throwable.getMessage());
        }
    }
}
