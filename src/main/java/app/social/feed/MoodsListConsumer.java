/*
 * Receives the mood list produced by MoodListExtractor in MoodsPageLoader and forwards it to
 * SocialFragment.onMoodsLoaded.
 */
package app.social.feed;

import com.android.tbding.module.social.model.MoodInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MoodsListConsumer<T> implements Consumer {
    public final MoodsPageLoader loader;

    public MoodsListConsumer(MoodsPageLoader loader) {
        this.loader = loader;
    }

    public final void accept(List<MoodInfo> t) {
        SocialFragment.onMoodsLoaded(loader.fragment, t);
    }

    @Override
    public void accept(Object o) {
        accept((List) o);
    }
}
