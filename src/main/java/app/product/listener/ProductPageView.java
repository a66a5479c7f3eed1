package app.product.listener;

import com.android.tbding.module.product.model.ProductTypeModel;

import java.util.List;

/**
 * 产品页面View接口
 */
public interface ProductPageView {
    /**
     * Callbacks the sort popups use to report the chosen date, categories, distance and area, and
     * a tap on the popup background.
     */
    void onDateChosen(int date);

    void onCategoriesChosen(List<ProductTypeModel> productTypeModels);

    void onDistanceChosen(int distance);

    void onAreaChosen(String area);

    void closePopup();
}
