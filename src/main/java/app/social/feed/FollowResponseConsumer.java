/*
 * Handles one follow-list page response for the page number it was created with.
 */
package app.social.feed;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.social.model.FollowRespModel;

import io.reactivex.functions.Consumer;

public final class FollowResponseConsumer<T> implements Consumer<Response<FollowRespModel>> {
    public final FollowPageLoader loader;
    public final int           page;

    public FollowResponseConsumer(FollowPageLoader loader, int page) {
        this.loader = loader;
        this.page = page;
    }

    @Override
    public final void accept(Response<FollowRespModel> resp) {
        // A null response or a non-zero code counts as failure. For page 0 the failure view is
        // shown.
        if (resp == null || resp.getCode() != 0) {
            // When a later page fails, the refresh layout ends load-more and marks that there is
            // no more data, instead of hiding the list already shown.
            if (this.page > 0) {
                loader.fragment.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                FollowListFragment.showError(loader.fragment);
            }
        } else {
            // On code 0 the page's follows go to renderFollows; the page number is not used on
            // this path.
            FollowListFragment.setFollows(loader.fragment, resp.getData().getFollows());
        }
    }
}
