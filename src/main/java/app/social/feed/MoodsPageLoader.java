/*
 * Presenter for SocialFragment. onItemAction requests a page of all moods from the fragment's
 * repository and maps each response to its mood list with MoodListExtractor. Results are delivered
 * on the main thread to MoodsListConsumer, and any error goes to MoodsListErrorConsumer.
 */
package app.social.feed;

import app.lifecycle.OnItemActionListener;

public final class MoodsPageLoader implements OnItemActionListener {
    public final SocialFragment fragment;

    public MoodsPageLoader(SocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int page, int pageSize) {
        SocialFragment.getRepository(this.fragment).requestAllMoods(page, pageSize)
                .map(MoodListExtractor.instance)
                .compose(this.fragment.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MoodsListConsumer(this), new MoodsListErrorConsumer(this));
    }
}
