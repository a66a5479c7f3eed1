/*
 * Copies a comment page's list and total count onto the product model inside a held detail
 * response, mutating that same response object and returning it.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.CommentRespModel;
import com.android.tbding.module.product.model.ProductModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 产品和评论合并
 */
public final class ProductCommentMerger implements Function<CommentRespModel, Response<ProductModel>> {

    public final Response response;

    public ProductCommentMerger(Response response) {
        this.response = response;
    }

    @Override
    public Response<ProductModel> apply(@NonNull CommentRespModel commentRespModel) {
        // The raw Response data is cast to ProductModel; both setters write to the instance that
        // the detail success consumer later passes to the view.
        Response it = this.response;
        ((ProductModel) it.getData()).setCommentList(commentRespModel.getComments());
        it = this.response;
        ((ProductModel) it.getData()).setCommentTotalPage(commentRespModel.getTotalCount());
        return this.response;
    }
}
