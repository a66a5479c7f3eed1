/*
 * Static helpers that send product requests through ApiClient. Each method follows the same order:
 * if the device is offline it shows a short toast and returns without ever calling the callback.
 * Otherwise it builds a JSON body where one is needed and fetches signed headers from
 * RequestUtils. It then subscribes on the io scheduler and observes on the Android main thread, so
 * the network call runs off the UI thread. A callback2 observer wraps the caller's callback
 * interface declared here and receives the result. Every call returns before its result arrives,
 * and the only shared state is TAG.
 */
package com.android.tbding.module.mine.net;

import android.util.Log;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.model.PostType;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.model.ProductType;

import app.lifecycle.Placeholder;
import app.lifecycle.api.ApiClient;
import app.mine.callback2.AddProductCallback;
import app.mine.callback2.AllProductTypeObserver;
import app.mine.callback2.DeleteProductObserver;
import app.mine.callback2.OnShelfCallback;
import app.mine.callback2.PinTopCallback;
import app.mine.callback2.PostTypeObserver;
import app.mine.callback2.ProductObserver;
import app.mine.callback2.ProductTypeObserver;
import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

public class ProductHttpUtil {
    /**
     * Tag used for the debug logs written when building a JSON body throws JSONException.
     */
    public static final String TAG = ProductHttpUtil.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Wrapped by AddProductCallback in publishProduct to deliver a message from the add-product
     * response.
     */
    public interface MessageCallback {
        void onMessage(String message);
    }

    /**
     * Wrapped by ProductObserver in getUserProducts to deliver one page of products.
     */
    public interface ProductListCallback {
        void onProducts(List<ProductInfo> products);
    }

    public interface PostTypeCallback {
        void onPostTypes(List<PostType> postTypes);
    }

    /**
     * Shared by getProductTypes and getAllProductTypes, which wrap it in different observers for
     * different endpoints.
     */
    public interface ProductTypeCallback {
        void onProductTypes(List<ProductType> types);
    }

    /**
     * Static, so Gson can build it from the addProduct response on its own.
     */
    public static class ProductID implements Placeholder {
        public String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /**
     * Wrapped by DeleteProductObserver in removeProduct.
     */
    public interface RemoveCallback {
        void onRemoved();
    }

    /**
     * Same simple name as app.mine.callback2.OffShelfCallback, which takeProductOffShelf uses as
     * an observer. Inside this class the short name means this interface, so that observer needs
     * its full name.
     */
    public interface OffShelfCallback {
        void onOffShelf();
    }

    /**
     * Shared by takeProductOffShelf and putProductOnShelf, whose observers report the product's
     * resulting state as an int.
     */
    public interface StateCallback {
        void onState(int state);
    }

    /**
     * Builds the add-product body from the product's getters. Its id, publisherId, typeName,
     * tagObjs, city, state and toTopStatus are not sent.
     */
    public static void publishProduct(ProductInfo product, final MessageCallback callback) {
        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        UserInfo userInfo = AccountUtils.getUserInfo();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", product.getName());
            // JSONObject has no float overload, so price and commission are widened to double
            // here.
            jsonObject.put("price", product.getPrice());
            jsonObject.put("type", product.getType());
            jsonObject.put("longitude", product.getLongitude());
            jsonObject.put("latitude", product.getLatitude());
            jsonObject.put("publisherId", userInfo.getId());
            jsonObject.put("description", product.getDescription());
            jsonObject.put("commission", product.getCommission());
            jsonObject.put("picUrl", product.getPicUrl());
            jsonObject.put("location", product.getLocation());
            jsonObject.put("njArea", product.getDistrict());

            JSONArray jsonArray = new JSONArray();
            // A null tag list still yields an empty array, so the tags key is always present in
            // the body.
            if (product.getTags() != null) {
                for (String tag : product.getTags()) {
                    jsonArray.put(tag);
                }
            }

            jsonObject.put("tags",jsonArray);

        } catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
		}

		// The signed headers are built fresh for each request, after the body is ready.
		HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonObject);

		// subscribeOn(io) runs the HTTP call off the main thread; observeOn(mainThread) lets the
		// observer update the UI directly.
		ApiClient
				.getApi()
				.addProduct(headers, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AddProductCallback(callback));
	}

	/**
	 * Needs no body. Only the signed headers are sent to the listPositions endpoint.
	 */
	public static void getPostTypes(final PostTypeCallback callback) {
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}


		HashMap<String, String> headers = RequestUtils.buildSignedParams();

		ApiClient.getApi()
				.listPositions(headers)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PostTypeObserver(callback));
	}

	public static void getProductTypes(final ProductTypeCallback callback) {
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}


		HashMap<String, String> headers = RequestUtils.buildSignedParams();

		ApiClient.getApi()
				.listProductTypes(headers)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProductTypeObserver(callback));
	}

	/**
	 * userId, size and page are passed through as given with no range checks; what page numbering
	 * means is up to the server.
	 */
	public static void getUserProducts(String userId, int size, int page, final ProductListCallback callback) {
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userId", userId);
			jsonObject.put("size", size);
			jsonObject.put("page", page);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
		}

		HashMap<String, String> headers = RequestUtils.buildSignedParams();
		RequestBody body = RequestUtils.toRequestBody(jsonObject);

		ApiClient.getApi()
				.listUserProductPage(headers, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProductObserver(callback));
	}

	/**
	 * The body holds only productId; the result is reported through DeleteProductObserver.
	 */
	public static void removeProduct(String productId, final RemoveCallback callback) {
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}

		AccountUtils.getUserInfo();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productId", productId);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
		}

		HashMap<String, String> headers = RequestUtils.buildSignedParams();
		RequestBody body = RequestUtils.toRequestBody(jsonObject);

		ApiClient.getApi()
				.deleteProduct(headers, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DeleteProductObserver(callback));
	}
//置顶


	public static void topProduct(String productId, final OffShelfCallback callback) {
		// OffShelfCallback is told of the pin through PinTopCallback.
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}

		AccountUtils.getUserInfo();

		// Same single-key productId body as removeProduct, but sent to the topProduct endpoint.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productId", productId);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
		}

		HashMap<String, String> headers = RequestUtils.buildSignedParams();
		RequestBody body = RequestUtils.toRequestBody(jsonObject);

		ApiClient.getApi()
				.topProduct(headers, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PinTopCallback(callback));
	}


	//下架
	public static void takeProductOffShelf(String productId, final StateCallback callback) {
		// Sends productId to the takeProductOffShelf endpoint; the caller's StateCallback then
		// receives the new state.
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}

		AccountUtils.getUserInfo();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productId", productId);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
		}

		HashMap<String, String> headers = RequestUtils.buildSignedParams();
		RequestBody body = RequestUtils.toRequestBody(jsonObject);

		// The response is handled by the off-shelf observer, which reports the new state.
		ApiClient.getApi()
				.takeProductOffShelf(headers, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new app.mine.callback2.OffShelfCallback(callback));
	}

//上架
	public static void putProductOnShelf(String productId, final StateCallback callback) {
		// Mirror of takeProductOffShelf for the putProductOnShelf endpoint, reporting through
		// OnShelfCallback instead.
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}

		AccountUtils.getUserInfo();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productId", productId);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
		}

		HashMap<String, String> headers = RequestUtils.buildSignedParams();
		RequestBody body = RequestUtils.toRequestBody(jsonObject);

		ApiClient.getApi()
				.putProductOnShelf(headers, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new OnShelfCallback(callback));
	}

//获取所有产品类型


	public static void getAllProductTypes(final ProductTypeCallback callback) {
		// Unlike getProductTypes, this calls listAllProductTypes and wraps the callback in
		// AllProductTypeObserver, though the callback type is the same.
		if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
			ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
			return;
		}

		HashMap<String, String> headers = RequestUtils.buildSignedParams();

		ApiClient.getApi()
				.listAllProductTypes(headers)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AllProductTypeObserver(callback));
	}

}
