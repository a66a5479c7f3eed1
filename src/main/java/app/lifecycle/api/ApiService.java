/*
 * Declares the backend's HTTP endpoints as a Retrofit interface that ApiClient turns into a
 * working implementation. Every method is a POST whose headers come from a caller-supplied map.
 * Its body, when present, is a RequestBody the caller has already encoded, so no converter touches
 * outgoing data. Replies are parsed by Gson into the app's Response envelope around the named
 * payload type. Each method returns a cold Observable: nothing is sent until subscription, and
 * each subscription sends the request again, synchronously on the subscribing thread.
 */
package app.lifecycle.api;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.CommonLoginModel;
import com.android.tbding.module.login.model.CompanyInfo;
import com.android.tbding.module.login.model.LoginResponse;
import com.android.tbding.module.login.model.NetEaseToken;
import com.android.tbding.module.login.model.PayAcct;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.login.model.WeChatBindRes;
import com.android.tbding.module.mine.model.CouponResponse;
import com.android.tbding.module.mine.model.HomePageModel;
import com.android.tbding.module.mine.model.OrderCalAmount;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.android.tbding.module.mine.model.OrderPayParam;
import com.android.tbding.module.mine.model.OrderResponse;
import com.android.tbding.module.mine.model.OrderState;
import com.android.tbding.module.mine.model.PostType;
import com.android.tbding.module.mine.model.ProductRespModel;
import com.android.tbding.module.mine.model.ProductResponse;
import com.android.tbding.module.mine.model.ProductType;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.mine.model.ShareModel;
import com.android.tbding.module.mine.model.VipAmountModel;
import com.android.tbding.module.mine.model.VipListModel;
import com.android.tbding.module.mine.net.ProductHttpUtil;
import com.android.tbding.module.product.model.AddOrderModel;
import com.android.tbding.module.product.model.CommentRespModel;
import com.android.tbding.module.product.model.ProductModel;
import com.android.tbding.module.product.model.ProductState;
import com.android.tbding.module.product.model.ProductTypeModel;
import com.android.tbding.module.social.model.FollowRespModel;
import com.android.tbding.module.social.model.MoodListRespModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Rules shared by all methods: a null header map, or a null key or value inside it, makes Retrofit
 * fail the call with IllegalArgumentException. A non-2xx status arrives as an HttpException in
 * onError rather than as a Response. A path starting with '/' resolves from the host root and one
 * without resolves under the base URL's path, so the two forms differ only if the base URL carries
 * a path.
 */
public interface ApiService {

    /**
     * Shares its reply type with listMyMoods. The two differ only in endpoint, so one parsing path
     * serves both lists.
     */
    @POST("api/mood/allMood")
    Observable<Response<MoodListRespModel>> listAllMoods(@HeaderMap Map<String, String> options, @Body RequestBody body);

    @POST("/api/user/getShareQRCode")
    Observable<Response<ShareModel>> getShareQrCode(@HeaderMap Map<String, String> options,
                                                    @Body RequestBody body);

    @POST("/api/thirdpart/getWechatUserInfo")
    Observable<Response<CommonLoginModel>> getWechatUserInfo(@HeaderMap Map<String, String> options,
                                                             @Body RequestBody body);

    /**
     * Yields the same OrderPayParam payload as payForOrder, so one payment flow can consume the
     * result of either call.
     */
    @POST("api/user/upToVIP")
    Observable<Response<OrderPayParam>> upgradeVip(
        @HeaderMap Map<String, String> options,
        @Body RequestBody body);

    /**
     * The payload is a JSON array. Gson keeps CompanyInfo as the element type because Retrofit
     * hands the full generic return type to the converter.
     */
    @POST("api/company/search")
    Observable<Response<List<CompanyInfo>>> searchCompanies(
        @HeaderMap Map<String, String> options,
        @Body RequestBody body);

    @POST("api/mood/myMood")
    Observable<Response<MoodListRespModel>> listMyMoods(@HeaderMap Map<String, String> options,
                                                        @Body RequestBody body);

    @POST("api/order/payForOrder")
    Observable<Response<OrderPayParam>> payForOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * A String payload means Gson expects a string or primitive in the envelope's payload. An
     * object there fails parsing and reaches onError.
     */
    @POST("api/login/logout")
    Observable<Response<String>> logout(@HeaderMap Map<String, String> options,
                                        @Body RequestBody body);

    @POST("api/vip/calculateAmount")
    Observable<Response<VipAmountModel>> calculateVipAmount(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * One of a family of order transitions that all reply with OrderState: raise and reduce
     * commission with their accept and reject, refund with its accept and reject, plus take,
     * confirm, cancel and reject order. A caller can therefore refresh an order the same way after
     * any of them.
     */
    @POST("api/order/raiseCommission")
    Observable<Response<OrderState>> raiseCommission(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/getSaleOrderList")
    Observable<Response<OrderResponse>> listSaleOrders(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/product/onShelveProduct")
    Observable<Response<ProductState>> putProductOnShelf(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Declared with the raw Response type, so no type argument guides Gson and the payload reaches
     * callers untyped. The same holds for followUser, editPersonalInfo and deleteMood.
     */
    @POST("api/mood/add")
    Observable<Response> addMood(@HeaderMap Map<String, String> options,
                                 @Body RequestBody body);

    /**
     * Unlike the neighbouring order calls, this path has a leading slash, so it ignores any path
     * segment added to BASE_URL.
     */
    @POST("/api/order/addOrder")
    Observable<Response<AddOrderModel>> addOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/product/toTop")
    Observable<Response<ProductState>> topProduct(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/applyRefund")
    Observable<Response<OrderState>> applyRefund(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Returns LoginResponse, the same payload as registerByMobile, so a successful registration
     * can be handled like a login.
     */
    @POST("api/login/doLogin")
    Observable<Response<LoginResponse>> login(@HeaderMap Map<String, String> options,
                                              @Body RequestBody body);

    @POST("/api/user/editBase")
    Observable<Response<String>> editBase(@HeaderMap Map<String, String> options,
                                          @Body RequestBody body);

    @POST("api/user/smz")
    Observable<Response<String>> verifyRealName(@HeaderMap Map<String, String> options,
                                                @Body RequestBody body);

    @POST("api/order/rejectRaiseCommission")
    Observable<Response<OrderState>> rejectRaiseCommission(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/register/byMobile")
    Observable<Response<LoginResponse>> registerByMobile(@HeaderMap Map<String, String> options,
                                                         @Body RequestBody body);

    @POST("api/product/deleteProduct")
    Observable<Response<ProductState>> deleteProduct(@HeaderMap Map<String, String> options,
                                                     @Body RequestBody body);

    /**
     * The payload is the nested ProductID type of ProductHttpUtil, which ties this interface to
     * that class's declaration.
     */
    @POST("api/product/addProduct")
    Observable<Response<ProductHttpUtil.ProductID>> addProduct(@HeaderMap Map<String, String> options,
                                                               @Body RequestBody body);

    @POST("api/order/acceptReduceCommission")
    Observable<Response<OrderState>> acceptReduceCommission(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Integer payload: Gson reads a JSON number here and yields null for a JSON null, so unboxing
     * the result without a check can throw.
     */
    @POST("api/order/deleteOrder")
    Observable<Response<Integer>> deleteOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Same server path as listUserProductPage, but parsed into the mine-package ProductRespModel
     * instead of ProductResponse. Which method a caller picks decides what shape Gson fills from
     * the same JSON.
     */
    @POST("/api/product/getUserProducts")
    Observable<Response<ProductRespModel>> listUserProducts(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("/api/user/getUserTagTemplate")
    Observable<Response<List<String>>> listUserTagTemplates(
            @HeaderMap Map<String, String> options);

    @Multipart
    @POST("api/file/upload")
    Observable<Response<RemoteFile>> uploadFile(
            @HeaderMap Map<String, String> options,
            @Part MultipartBody.Part file);

    @POST("api/sms/send")
    Observable<Response<String>> sendSms(@HeaderMap Map<String, String> options,
                                         @Body RequestBody body);

    /**
     * Fully qualified because the product package has its own ProductRespModel, distinct from the
     * imported mine-package class of the same simple name. searchProducts uses this same
     * product-package type.
     */
    @POST("api/product/getProductList")
    Observable<Response<com.android.tbding.module.product.model.ProductRespModel>> listProducts(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Another header-only call with an empty POST body. The array elements are parsed as PostType.
     */
    @POST("api/company/getPositionList")
    Observable<Response<List<PostType>>> listPositions(@HeaderMap Map<String, String> options);

    @POST("api/product/offShelveProduct")
    Observable<Response<ProductState>> takeProductOffShelf(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Parsed into ProductResponse. The relative path matches listUserProducts only while BASE_URL
     * has no path of its own.
     */
    @POST("api/product/getUserProducts")
    Observable<Response<ProductResponse>> listUserProductPage(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/product/getProductTypeList")
    Observable<Response<List<ProductType>>> listProductTypes(
            @HeaderMap Map<String, String> options);

    @POST("api/adviseAndReport/addAdvice")
    Observable<Response<String>> addAdvice(@HeaderMap Map<String, String> options,
                                           @Body RequestBody body);

    @POST("/api/product/getProductDetails")
    Observable<Response<ProductModel>> getProductDetails(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("/api/vip/list")
    Observable<Response<List<VipListModel>>> listVips(@HeaderMap Map<String, String> options);

    @POST("api/order/rejectOrder")
    Observable<Response<OrderState>> rejectOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/cancelOrder")
    Observable<Response<OrderState>> cancelOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * getAllProductTypeList is bound twice: here into ProductType, and below with a leading slash
     * into ProductTypeModel. Both send the same empty-body request.
     */
    @POST("api/product/getAllProductTypeList")
    Observable<Response<List<ProductType>>> listAllProductTypes(
            @HeaderMap Map<String, String> options);

    @POST("api/order/reduceCommission")
    Observable<Response<OrderState>> reduceCommission(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/acceptRefund")
    Observable<Response<OrderState>> acceptRefund(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("/api/product/getAllProductTypeList")
    Observable<Response<List<ProductTypeModel>>> listAllProductTypeModels(
            @HeaderMap Map<String, String> options);

    @POST("api/company/add")
    Observable<Response<String>> addCompany(@HeaderMap Map<String, String> options,
                                            @Body RequestBody body);

    @POST("api/register/resetPassword")
    Observable<Response<String>> resetPassword(@HeaderMap Map<String, String> options,
                                               @Body RequestBody body);

    /**
     * Takes only headers, so the user whose UserInfo comes back is decided by whatever those
     * headers carry.
     */
    @POST("/api/user/queryBase")
    Observable<Response<UserInfo>> getBaseInfo(@HeaderMap Map<String, String> options);

    @POST("/api/im/createToken")
    Observable<Response<NetEaseToken>> createImToken(@HeaderMap Map<String, String> options,
                                                     @Body RequestBody body);

    @POST("/api/order/commitOrderComment")
    Observable<Response<String>> commitOrderComment(@HeaderMap Map<String, String> options,
                                                    @Body RequestBody body);

    /**
     * Returns only a String, so a caller that needs the PayAcct after editing has to call
     * getPayAccount.
     */
    @POST("api/user/editPayAccount")
    Observable<Response<String>> editPayAccount(@HeaderMap Map<String, String> options,
                                                @Body RequestBody body);

    @POST("/api/product/getComments")
    Observable<Response<CommentRespModel>> listComments(@HeaderMap Map<String, String> options,
                                                        @Body RequestBody body);

    @POST("api/order/rejectReduceCommission")
    Observable<Response<OrderState>> rejectReduceCommission(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/calculateAmount")
    Observable<Response<OrderCalAmount>> calculateOrderAmount(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/getOrderDetails")
    Observable<Response<OrderDetailModel>> getOrderDetails(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/order/getBuyOrderList")
    Observable<Response<OrderResponse>> listBuyOrders(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Follows the same header-and-body pattern as getWechatUserInfo, but the reply is
     * WeChatBindRes rather than CommonLoginModel.
     */
    @POST("/api/thirdpart/bindWechatToPhone")
    Observable<Response<WeChatBindRes>> bindWechatToPhone(@HeaderMap Map<String, String> options,
                                                           @Body RequestBody body);

    @POST("api/order/acceptRaiseCommission")
    Observable<Response<OrderState>> acceptRaiseCommission(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/user/getPayAccount")
    Observable<Response<PayAcct>> getPayAccount(@HeaderMap Map<String, String> options,
                                                @Body RequestBody body);

    @POST("api/order/confirmOrder")
    Observable<Response<OrderState>> confirmOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Search results use the product-package ProductRespModel, the same type as listProducts, so
     * one adapter can show both lists.
     */
    @POST("/api/product/searchProducts")
    Observable<Response<com.android.tbding.module.product.model.ProductRespModel>> searchProducts(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/coupon/getCouponList")
    Observable<Response<CouponResponse>> listCoupons(@HeaderMap Map<String, String> options,
                                                     @Body RequestBody body);

    @POST("api/order/rejectRefund")
    Observable<Response<OrderState>> rejectRefund(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    /**
     * Raw Response like addMood: only the envelope is meaningful to callers, because the payload
     * has no declared type.
     */
    @POST("api/mood/doFollow")
    Observable<Response> followUser(@HeaderMap Map<String, String> options,
                                    @Body RequestBody body);

    @POST("api/order/takeOrder")
    Observable<Response<OrderState>> takeOrder(
            @HeaderMap Map<String, String> options,
            @Body RequestBody body);

    @POST("api/personal/editPersonalInfo")
    Observable<Response> editPersonalInfo(@HeaderMap Map<String, String> options,
                                          @Body RequestBody body);

    @POST("api/adviseAndReport/addReport")
    Observable<Response<String>> addReport(@HeaderMap Map<String, String> options,
                                           @Body RequestBody body);

    @POST("api/personal/getHomePage")
    Observable<Response<HomePageModel>> getHomePage(@HeaderMap Map<String, String> options,
                                                    @Body RequestBody body);

    @POST("api/mood/delete")
    Observable<Response> deleteMood(@HeaderMap Map<String, String> options,
                                    @Body RequestBody body);

    /**
     * FollowRespModel payload under the relative api/mood path, so it resolves under any path that
     * BASE_URL carries.
     */
    @POST("api/mood/myFollow")
    Observable<Response<FollowRespModel>> listMyFollows(@HeaderMap Map<String, String> options,
                                                        @Body RequestBody body);

}
