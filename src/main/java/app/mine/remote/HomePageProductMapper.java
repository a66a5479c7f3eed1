/*
 * Copies the product list from a product response into the home page response it already holds,
 * and returns that same response, so the subscriber gets one combined result.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.HomePageModel;
import com.android.tbding.module.mine.model.ProductRespModel;
import io.reactivex.functions.Function;

public final class HomePageProductMapper<T, R> implements Function<Response<ProductRespModel>,Response<HomePageModel>> {

    public final Response<HomePageModel> response;

    public HomePageProductMapper(Response<HomePageModel> response) {
        this.response = response;
    }

    @Override
    public final Response<HomePageModel> apply(Response<ProductRespModel> respModel) {
        // The held response is changed in place, not copied.
        Response<HomePageModel> it = this.response;
        it.getData().setProductList(respModel.getData()
                .getProducts());
        return it;
    }
}
