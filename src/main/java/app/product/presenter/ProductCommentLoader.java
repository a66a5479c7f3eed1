/*
 * flatMap step that, once product details arrive, requests one page of that product's comments and
 * folds them into the same detail response.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 产品评论加载
 */
public final class ProductCommentLoader implements Function<Response<ProductModel>, Observable<Response<ProductModel>>> {

    /**
     * Captured at construction, so the comment request uses the id, page and size passed to
     * loadProductDetail.
     */
    public final Long productId;
    public final int page;
    public final ProductDetailPresenter presenter;
    public final int size;

    public ProductCommentLoader(ProductDetailPresenter presenter, Long productId, int page, int size) {
        this.presenter = presenter;
        this.productId = productId;
        this.page = page;
        this.size = size;
    }

    @Override
    public Observable<Response<ProductModel>> apply(@NonNull Response<ProductModel> it) {
        // loadComments already turns failures into an empty comment model, so this inner stream
        // emits a merged response rather than an error.
        return this.presenter.loadComments(this.productId, this.page, this.size)
                .map(new ProductCommentMerger(it));
    }
}
