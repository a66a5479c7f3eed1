/*
 * Error handler for onErrorReturn that turns any failure of the product list request into a new,
 * empty Response, so the list stream emits a value instead of failing.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductRespModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 产品列表错误映射
 */
public final class ProductPageErrorMapper implements Function<Throwable, Response<ProductRespModel>> {

    public static final ProductPageErrorMapper INSTANCE = new ProductPageErrorMapper();


    @Override
    public Response<ProductRespModel> apply(@NonNull Throwable throwable) {
        return new Response<>();
    }
}
