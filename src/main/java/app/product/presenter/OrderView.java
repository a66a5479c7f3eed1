/*
 * Callbacks the product detail presenter drives: a loaded product, an added order, and separate
 * error paths for detail loading and ordering.
 */
package app.product.presenter;

import com.android.tbding.module.product.model.AddOrderModel;
import com.android.tbding.module.product.model.ProductModel;

/**
 * 订单View接口
 */
public interface OrderView {
    void onProductLoaded(ProductModel productModel);

    void onOrderAdded(AddOrderModel addOrderModel);

    void showError(String error);

    void showOrderError(String error);
}
