/*
 * Second step of the home page load. Once the home page response arrives, it either passes the
 * response on, fails the stream, or fetches the user's products and merges them in through
 * HomePageProductMapper.
 */
package app.mine.remote;

import app.common.util.AccountUtils;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.HomePageModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageFlatMapper<T, R> implements Function<Response<HomePageModel>,ObservableSource<? extends Response<HomePageModel>>> {

    public final HomePageRepository source;
    public final String userId;
    public final int page;
    public final int size;

    public HomePageFlatMapper(HomePageRepository source, String userId, int page, int size) {
        this.source = source;
        this.userId = userId;
        this.page = page;
        this.size = size;
    }

    @Override
    public final Observable<Response<HomePageModel>> apply(Response<HomePageModel> it) {
        Observable<Response<HomePageModel>> observable;
        // Code 0 counts as success. Any other code becomes an error that carries the server
        // message, so it reaches HomePageErrorConsumer instead of the success path.
        if (it.getCode() == 0) {
            // the own home page is shown without loading the product list
            if (Intrinsics.areEqual(this.userId, AccountUtils.getUserId())) {
                observable = Observable.just(it);
                return observable;
            }

            // page and size only take effect here, when another user's page is shown.
            observable = source.fetchProducts(userId, page, size).map(new HomePageProductMapper(it));
        } else {
            observable = Observable.error(new Exception(it.getMsg()));
        }

        return observable;
    }
}
