/*
 * flatMap step that sends a prepared product query as the signed body of the list request;
 * failures of that request are replaced by an empty Response, so the outer stream's error consumer
 * does not see them.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductRespModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 产品列表映射
 */
public final class ProductPageMapper implements Function<JSONObject, Observable<Response<ProductRespModel>>> {

    public static final ProductPageMapper INSTANCE = new ProductPageMapper();

    @Override
    public Observable<Response<ProductRespModel>> apply(@NonNull JSONObject json) {
        return ApiClient.getApi().listProducts(RequestUtils.buildSignedParams(),
                RequestUtils.toRequestBody(json))
                .onErrorReturn(ProductPageErrorMapper.INSTANCE);
    }
}
