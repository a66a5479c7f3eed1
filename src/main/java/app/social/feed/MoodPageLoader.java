/*
 * Presenter for MoodListFragment. onItemAction requests a page of moods on the io scheduler, binds
 * the request to the fragment lifecycle and delivers on the main thread to MoodsSuccessConsumer.
 * Any error goes to MoodsErrorConsumer.
 */
package app.social.feed;

import app.lifecycle.OnItemActionListener;

public final class MoodPageLoader implements OnItemActionListener {
    public final MoodListFragment fragment;

    public MoodPageLoader(MoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        MoodListFragment.getMoodApi(this.fragment).requestMyMoods(page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.fragment.bindToLifecycle())
                .subscribe(new MoodsSuccessConsumer(this), new MoodsErrorConsumer(this));
    }
}
