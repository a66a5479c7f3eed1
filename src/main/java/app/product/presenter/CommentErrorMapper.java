/*
 * Error handler for onErrorReturn that turns any failure of the comment request into a new, empty
 * Response, so the stream emits a value instead of ending with an error.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.CommentRespModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 评论错误映射
 */
public final class CommentErrorMapper implements Function<Throwable, Response<CommentRespModel>> {

    public static final CommentErrorMapper INSTANCE = new CommentErrorMapper();

    @Override
    public Response<CommentRespModel> apply(@NonNull Throwable throwable) {
        return new Response<>();
    }
}
