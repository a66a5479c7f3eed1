/*
 * Handles one page response for MoodListFragment's own mood list.
 */
package app.social.feed;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.social.model.MoodListRespModel;

import io.reactivex.functions.Consumer;

public final class MoodsSuccessConsumer<T> implements Consumer<Response<MoodListRespModel>> {
    public final MoodPageLoader loader;

    public MoodsSuccessConsumer(MoodPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Response<MoodListRespModel> resp) {
        // A null response or a non-zero code shows the failure view whatever the page. Unlike the
        // follow list, a failed later page does not end load-more.
        if (resp == null || resp.getCode() != 0) {
            MoodListFragment.showError(loader.fragment);
        } else {
            MoodListFragment.setMoods(loader.fragment, resp.getData().getMoods());
        }
    }
}
