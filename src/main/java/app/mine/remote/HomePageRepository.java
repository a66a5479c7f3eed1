package app.mine.remote;

import android.annotation.SuppressLint;

import app.common.util.ApiUtils;
import app.lifecycle.api.ApiServiceFactory;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ProductRespModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a user's home page and product pages and hands the results to the view. Every consumer
 * reads view at delivery time, so setting it to null stops further updates.
 */
public final class HomePageRepository {

    public LifecycleProvider<f.p.a.a.b_2> provider;

    public HomePageView view;

    public final HomePageView getView() {
        return this.view;
    }

    public HomePageRepository(LifecycleProvider<f.p.a.a.b_2> provider,HomePageView view){
        this.provider=provider;
        this.view=view;
    }

    @SuppressLint({"CheckResult"})
    public final void loadHomePage(final String userId, int page, int size) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            // the request is sent without the field
        }
        ApiServiceFactory.getApi().fetchHomePage(
                ApiUtils.genHeaders(),
                ApiUtils.toRequestBody(json))
                .b(new HomePageFlatMapper(this, userId, page,
                        size))
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(provider.b())
                .a(new HomePageSuccessConsumer(this), new HomePageErrorConsumer(this));
    }

    @SuppressLint({"CheckResult"})
    public final void loadProductPage(String userId, int page, int size) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("page", page);
            json.put("size", size);
        } catch (JSONException e) {
            // the request is sent without the remaining fields
        }
        ApiServiceFactory.getApi().fetchProductList(ApiUtils.genHeaders(),
                ApiUtils.toRequestBody(json))
                .b(Schedulers.a())
                .a(AndroidSchedulers.mainThread())
                .a(provider.b())
                .a(new ProductSuccessConsumer(this), new ProductErrorConsumer(this));
    }

    /**
     * Returns the request without subscribing to it, so the caller chooses threads and lifecycle.
     * Failures are mapped through EmptyProductResponseMapper.EMPTY.
     */
    public final Observable<Response<ProductRespModel>> fetchProducts(String userId, int page, int size) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("page", page);
            json.put("size", size);
        } catch (JSONException e) {
            // the request is sent without the remaining fields
        }
        Observable<Response<ProductRespModel>> observable = ApiServiceFactory.getApi().fetchProductList(
                ApiUtils.genHeaders(),
                ApiUtils.toRequestBody(json))
                .d(EmptyProductResponseMapper.EMPTY);
        return observable;
    }
}
