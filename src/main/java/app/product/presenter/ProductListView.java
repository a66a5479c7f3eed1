/*
 * Callbacks the product list presenter drives: product pages, product types, and separate failure
 * paths for the type request and the list load.
 */
package app.product.presenter;

import com.android.tbding.module.product.model.ProductModel;
import com.android.tbding.module.product.model.ProductTypeModel;

import java.util.List;

/**
 * 产品列表View接口
 */
public interface ProductListView {
    void showProducts(List<ProductModel> productModels);

    void showTypesError(String error);

    void showProductTypes(List<ProductTypeModel> productTypeModels);

    void showLoadFailed();
}
