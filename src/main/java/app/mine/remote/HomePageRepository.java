/*
 * Loads a user's home page and product pages from the API and delivers the results to a
 * HomePageView. loadHomePage sends the home page request, and HomePageFlatMapper may then chain
 * fetchProducts. loadProductPage requests one page of products on its own. Both run the call on
 * the io scheduler, deliver on the Android main thread and bind to the provider's lifecycle. The
 * consumer classes read the view back through getView to call the matching show method.
 */
package app.mine.remote;

import android.annotation.SuppressLint;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ProductRespModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomePageRepository {

    /**
     * Supplies the lifecycle binding that ends both subscriptions along with the fragment.
     */
    public LifecycleProvider<FragmentEvent> provider;

    /**
     * The consumers read this on each result and skip showing anything while it is null.
     */
    public HomePageView view;

    public final HomePageView getView() {
        return this.view;
    }

    public HomePageRepository(LifecycleProvider<FragmentEvent> provider,HomePageView view){
        this.provider=provider;
        this.view=view;
    }

    @SuppressLint({"CheckResult"})
    public final void loadHomePage(final String userId, int page, int size) {
        // Only userId goes into the body; page and size are handed to HomePageFlatMapper for the
        // product request.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            // the request is sent without the field
        }
        ApiClient.getApi().getHomePage(
                RequestUtils.buildSignedParams(),
                RequestUtils.toRequestBody(json))
                .flatMap(new HomePageFlatMapper(this, userId, page,
                        size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindToLifecycle())
                .subscribe(new HomePageSuccessConsumer(this), new HomePageErrorConsumer(this));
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
        ApiClient.getApi().listUserProducts(RequestUtils.buildSignedParams(),
                RequestUtils.toRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindToLifecycle())
                .subscribe(new ProductSuccessConsumer(this), new ProductErrorConsumer(this));
    }

    /**
     * Unlike loadProductPage, it returns the stream with no schedulers or lifecycle binding,
     * because it runs inside the home page chain. Any request error is replaced by an empty
     * Response.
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
        Observable<Response<ProductRespModel>> observable = ApiClient.getApi().listUserProducts(
                RequestUtils.buildSignedParams(),
                RequestUtils.toRequestBody(json))
                .onErrorReturn(EmptyProductResponseMapper.EMPTY);
        return observable;
    }
}
