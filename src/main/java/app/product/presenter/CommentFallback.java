/*
 * Error handler for onErrorReturn after extraction: any failure becomes a new, empty
 * CommentRespModel, so the merge step downstream still receives a model and the product detail can
 * load without comments.
 */
package app.product.presenter;

import com.android.tbding.module.product.model.CommentRespModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 评论降级处理
 */
public final class CommentFallback implements Function<Throwable, CommentRespModel> {

    public static final CommentFallback INSTANCE = new CommentFallback();

    @Override
    public CommentRespModel apply(@NonNull Throwable it) {
        return new CommentRespModel();
    }
}
