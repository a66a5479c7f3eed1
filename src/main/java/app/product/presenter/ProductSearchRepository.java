/*
 * Builds a keyword search request with page and size and returns the signed API observable
 * unchanged, with no error mapping, scheduling or lifecycle binding, so the caller must supply all
 * three.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductRespModel;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * 产品搜索仓库
 */
public final class ProductSearchRepository {

    /**
     * A null keyword leaves the key out of the body, because put with a null value removes the
     * mapping.
     */
    public Observable<Response<ProductRespModel>> searchProducts(String keyword, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            // Do nothing
        }
        return ApiClient.getApi()
                .searchProducts(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(jsonObject));
    }
}
