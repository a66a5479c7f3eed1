/*
 * Shows the product list of each loaded product page on the repository's current view, taken from
 * the response data as it is, and skips it when the view is null.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ProductRespModel;
import io.reactivex.functions.Consumer;

public final class ProductSuccessConsumer<T> implements Consumer<Response<ProductRespModel>> {

    public final HomePageRepository repository;

    public ProductSuccessConsumer(HomePageRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Response<ProductRespModel> it) {
        HomePageView view = repository.getView();
        if(view!=null){
            view.showProducts(it.getData().getProducts());
        }
    }
}
