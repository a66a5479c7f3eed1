/*
 * RxJava map function that reduces a mood-list response to its list of moods. The untyped apply
 * casts its argument to Response and delegates to the typed one, which reads getData without
 * checking the code. MoodsPageLoader uses the shared instance.
 */
package app.social.feed;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.social.model.MoodInfo;
import com.android.tbding.module.social.model.MoodListRespModel;

import java.util.List;

import io.reactivex.functions.Function;

public final class MoodListExtractor<T, R> implements Function {
    public static final MoodListExtractor instance = new MoodListExtractor<>();

    public final List<MoodInfo> apply(Response<MoodListRespModel> it) {
        return it.getData().getMoods();
    }

    @Override
    public Object apply(Object o) {
        return apply((Response) o);
    }
}
