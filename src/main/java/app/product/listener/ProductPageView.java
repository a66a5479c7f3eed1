package app.product.listener;

import com.android.tbding.module.product.model.ProductTypeModel;

import java.util.List;

/**
 * 产品页面View接口
 */
public interface ProductPageView {
    /**
     * Callbacks a product page uses to report its page index, type list, total count and errors.
     */
    void showPageIndex(int index);

    void showTypes(List<ProductTypeModel> productTypeModels);

    void showTotal(int total);

    void showError(String error);

    void hideLoading();
}
