/*
 * Drives the product list screen: it resolves a location, maps it with the filter arguments into a
 * JSON query, fetches one page of products, and also loads the product type list. Subscribed
 * requests are bound to the fragment lifecycle, run from the io scheduler and delivered on the
 * main thread. Results reach the view only through the consumer classes, which skip a null view.
 */
package app.product.presenter;

import android.annotation.SuppressLint;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;

import java.util.Map;

import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.SpUtils;
import app.lifecycle.api.ApiClient;
import app.location.LocationInfo;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 产品列表Presenter
 */
public final class ProductListPresenter {

    public ProductListView view;
    public LifecycleProvider<FragmentEvent> provider;

    public ProductListPresenter(LifecycleProvider<FragmentEvent> provider, ProductListView view) {
        this.provider = provider;
        this.view = view;
    }

    public final ProductListView getView() {
        return this.view;
    }

    /**
     * ProductPageMapper turns list-request failures into an empty Response, so those reach
     * ProductListSuccess; ProductListError sees failures from the location lookup and the query
     * mapping.
     */
    @SuppressLint("CheckResult")
    public void loadProducts(int sortType, int distance, String type, int isNew, String areaCode, int orderType, int page, int pageSize) {
        this.loadLocation()
                .map(new ProductQueryMapper(sortType, orderType, page, pageSize, type, distance, isNew, areaCode))
                .flatMap(ProductPageMapper.INSTANCE)
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProductListSuccess(this),
                        new ProductListError(this));
    }

    @SuppressLint("CheckResult")
    public void loadProductTypes() {
        ApiClient.getApi()
                .listAllProductTypeModels(RequestUtils.buildSignedParams())
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProductTypeSuccess(this),
                        new ProductTypeError(this));
    }

    /**
     * Falls back in three steps: a saved LocationInfo with both coordinates is emitted at once;
     * otherwise a logged-in user with stored info and a token triggers a base-info request mapped
     * by LocationMapper; otherwise an empty LocationInfo is emitted.
     */
    public Observable<LocationInfo> loadLocation() {
        LocationInfo locationInfo = SpUtils.getObject(TbdApplication.getContext(), "extra_location_info", LocationInfo.class);
        // A saved object missing either coordinate is ignored, so it does not stop the server
        // lookup.
        if (locationInfo != null && locationInfo.getLongitude() != null && locationInfo.getLatitude() != null) {
            return Observable.just(locationInfo);
        }
        if (AccountUtils.hasToken()) {
            UserInfo userInfo = AccountUtils.getUserInfo();
            String token = AccountUtils.getToken();
            if (!(userInfo == null || token == null)) {
                Map headers = RequestUtils.buildSignedParams();
                // The signed parameter map gets the token and user code as extra headers;
                // emptyIfNull keeps a missing user code from being put as null.
                headers.put("token", AppUtils.INSTANCE.emptyIfNull(token));
                headers.put("userCode", AppUtils.INSTANCE.emptyIfNull(userInfo.getUserCode()));
                Observable<LocationInfo> map = ApiClient.getApi()
                        .getBaseInfo(headers)
                        .map(LocationMapper.INSTANCE);
                return map;
            }
        }
        return Observable.just(new LocationInfo());
    }
}
