/*
 * Drives the product detail screen: it loads a product's details, then one page of its comments,
 * attaching the comments to the product model before the view sees it, and it submits add-to-cart
 * orders. Both subscribed requests are signed through RequestUtils, bound to the fragment
 * lifecycle, subscribed on the io scheduler and delivered on the Android main thread. Results
 * reach the shared OrderView only through the consumer classes, which re-read it from getView and
 * skip null.
 */
package app.product.presenter;

import android.annotation.SuppressLint;

import com.android.tbding.module.product.model.CommentRespModel;

import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 产品详情Presenter
 */
public final class ProductDetailPresenter {

    /**
     * Public and mutable; the consumers read it at delivery time, so setting it to null stops
     * callbacks without disposing the running request.
     */
    public OrderView view;
    public LifecycleProvider<FragmentEvent> provider;

    public ProductDetailPresenter(LifecycleProvider<FragmentEvent> provider, OrderView view) {
        this.provider = provider;
        this.view = view;
    }

    public final OrderView getView() {
        return this.view;
    }

    /**
     * The detail body carries only productId; page and size reach the nested comment request
     * through ProductCommentLoader.
     */
    @SuppressLint("CheckResult")
    public void loadProductDetail(Long productId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
        } catch (JSONException e) {
            // Do nothing
        }
        // subscribeOn affects subscription wherever it appears in the chain, so the detail request
        // starts on the io scheduler; observeOn moves both consumers to the main thread.
        ApiClient.getApi()
                .getProductDetails(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject))
                .flatMap(new ProductCommentLoader(this, productId, page, size))
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProductDetailSuccess(this),
                        new ProductDetailError(this));
    }

    /**
     * Sends the product id with the current user's id from AccountUtils; response codes are judged
     * by OrderSuccess, thrown errors by OrderError.
     */
    @SuppressLint("CheckResult")
    public void addToCart(Long productId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("customerId", AccountUtils.getUserId());
        } catch (JSONException e) {
            // Do nothing
        }
        ApiClient.getApi()
                .addOrder(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject))
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new OrderSuccess(this),
                        new OrderError(this));
    }

    /**
     * Returns an unsubscribed stream with no scheduler or lifecycle binding, so it inherits the
     * caller's threads; a failed request yields an empty CommentRespModel instead of an error.
     */
    @SuppressLint("CheckResult")
    public Observable<CommentRespModel> loadComments(Long productId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            // Do nothing
        }
        return ApiClient.getApi()
                .listComments(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject))
                .map(CommentExtractor.INSTANCE)
                .onErrorReturn(CommentFallback.INSTANCE);
    }
}
