/*
 * Error handler for the mood delete request sent by MoodListFragment.onDeleteMood; any thrown
 * error becomes a fixed short failure toast on the fragment's context.
 */
package app.social.feed;

import app.common.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class DeleteMoodFailConsumer<T> implements Consumer<Throwable> {
    public final MoodListFragment fragment;

    public DeleteMoodFailConsumer(MoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable t) {
        ToastUtils.showShortToast(this.fragment.getContext(), "删除失败");
    }
}
