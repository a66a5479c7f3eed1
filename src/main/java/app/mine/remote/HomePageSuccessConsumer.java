/*
 * Handles the final home page result: a response with code 0 shows the page data, and any other
 * response shows its message as a home error.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.HomePageModel;
import io.reactivex.functions.Consumer;

public final class HomePageSuccessConsumer<T> implements Consumer<Response<HomePageModel>> {

    public final HomePageRepository repository;

    public HomePageSuccessConsumer(HomePageRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Response<HomePageModel> it) {
        if (it!=null && it.getCode()==0){
            // The view is looked up for each result and skipped when null, so a result that
            // arrives after the view is gone is dropped.
            HomePageView view =repository.getView();
            if (view!=null){
                HomePageModel data =it.getData();
                view.showHomePage(data);
            }
        }else {
            HomePageView view = repository.getView();
            if (view!=null){
                view.showHomeError(it.getMsg());
            }
        }
    }
}
