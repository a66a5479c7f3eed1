/*
 * Callbacks through which the repository's consumers show the home page, a product list, or an
 * error for either request.
 */
package app.mine.remote;

import com.android.tbding.module.mine.model.HomePageModel;
import com.android.tbding.module.product.model.ProductModel;

import java.util.List;

public interface HomePageView {

    void showHomePage(HomePageModel homePageModel  );
    void showProducts(List<ProductModel> list);
    void showProductError(String errorMsg);
    void showHomeError(String errorMsg);
}
