/*
 * Success consumer for the add-to-cart request that routes the response to the presenter's current
 * view, reading the view at delivery time and skipping the call when it is null.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.AddOrderModel;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

/**
 * 购物成功处理
 */
public final class OrderSuccess implements Consumer<Response<AddOrderModel>> {

    public final ProductDetailPresenter presenter;

    public OrderSuccess(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@Nullable Response<AddOrderModel> it) {
        // Code 0 counts as success and hands the order data to onOrderAdded; any other code shows
        // the response message through showOrderError instead.
        if (!(it == null || it.getCode() != 0)) {
            OrderView orderAdapterView = presenter.getView();
            if (orderAdapterView != null) {
                orderAdapterView.onOrderAdded(it.getData());
            }
        } else {
            OrderView orderAdapterView = presenter.getView();
            if (orderAdapterView != null) {
                orderAdapterView.showOrderError(it.getMsg());
            }
        }
    }
}
