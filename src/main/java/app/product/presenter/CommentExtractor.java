/*
 * Mapping step that unwraps a comment Response into its data payload; the response code is not
 * checked here, so a non-zero code passes through with whatever getData returns.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.CommentRespModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 评论映射器
 */
public final class CommentExtractor implements Function<Response<CommentRespModel>, CommentRespModel> {

    public static final CommentExtractor INSTANCE = new CommentExtractor();

    @Override
    public CommentRespModel apply(@NonNull Response<CommentRespModel> it) {
        return it.getData();
    }
}
