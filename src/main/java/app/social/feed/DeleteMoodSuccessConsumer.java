/*
 * Result handler for the mood delete request sent by MoodListFragment.onDeleteMood.
 */
package app.social.feed;

import com.android.tbding.base.net.Response;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class DeleteMoodSuccessConsumer<T> implements Consumer<Response<Object>> {
    public final MoodListFragment fragment;

    public DeleteMoodSuccessConsumer(MoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Response<Object> t) {
        // Only a non-null response with code 0 shows the success toast and reloads the list
        // through refreshList. Any other code does nothing here, so the row removed beforehand
        // stays gone.
        if (t != null && t.getCode() == 0) {
            ToastUtils.showShortToast(this.fragment.getContext(), "删除成功");
            MoodListFragment.refreshList(this.fragment);
        }
    }
}
