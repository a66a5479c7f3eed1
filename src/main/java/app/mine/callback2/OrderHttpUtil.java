/*
 * Sends order actions to the backend, each wired to its own ApiClient endpoint and reply observer:
 * payment, amount calculation, refunds, commission raises and reductions, comments, and
 * cancelling, confirming, rejecting, taking or deleting an order. Every static method follows the
 * same sequence. It returns with a toast when offline, fills a JSONObject, pairs it with the field
 * map from RequestUtils.buildSignedParams, and issues the matching ApiClient call on the io
 * scheduler. The reply then reaches, on the main thread, an observer class built around the
 * caller's callback. Results come back only through the four callback interfaces. No method
 * returns a value or keeps state between calls.
 */
package app.mine.callback2;

import android.text.TextUtils;
import android.util.Log;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.model.OrderCalAmount;
import com.android.tbding.module.mine.model.OrderPayParam;

import java.util.HashMap;

import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.lifecycle.api.ApiClient;
import okhttp3.RequestBody;

public class OrderHttpUtil {

    /**
     * Log tag for the debug line each method writes when a JSON put throws.
     */
    public static final String TAG = OrderHttpUtil.class.getSimpleName();

    /**
     * Taken only by createPayOrder and payOrderWithCoupon, which wrap it in OpenVipCallback and
     * PayOrderCallback respectively.
     */
    public interface OrderPayCallback {

        void onPayParam(OrderPayParam param);
    }

    /**
     * Taken only by calculateOrderAmount, which wraps it in CalcTotalAmountCallback.
     */
    public interface OrderCalAmountCallback {

        void onAmountCalculated(OrderCalAmount calAmount);
    }

    /**
     * Used only by deleteOrder, whose response handler also receives the list position of the
     * deleted row.
     */
    public interface CodeCallback {

        void onOrderDeleted(int position);
    }

    /**
     * Shared by the fourteen methods that expect only a result code. Each wraps it in its own
     * observer, for example takeOrder in AcceptOrderCallback and reduceCommission in
     * ApplyDiscountCallback. Which code values arrive therefore depends on those observer classes,
     * not on this interface.
     */
    public interface ResultCallback {

        void onResult(int code);
    }

    /**
     * Creates a payment order. amount is a double here, while raiseCommission, reduceCommission and
     * payOrderWithCoupon take a float.
     */
    public static void createPayOrder(String userId, double amount, int payType, String vipType, String couponId, OrderPayCallback callback) {

        // Every method starts with this check. When offline it shows the comm_net_error string and
        // returns before any request is built, so the callback is never invoked and a caller must
        // not wait on it.
        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("payType", payType);
            jsonParam.put("userId", userId);
            // JSONObject.put rejects NaN and infinite doubles with JSONException. The catch below
            // only logs it, so such an amount is sent as a body with payType and userId, but
            // without amount, vipType or couponId.
            jsonParam.put("amount", amount);
            jsonParam.put("vipType", vipType);
            // Null and empty coupon ids both become "", so couponId is always present here, unlike
            // calculateOrderAmount, which leaves the key out for null.
            String coupon = TextUtils.isEmpty(couponId) ? "" : couponId;
            jsonParam.put("couponId", coupon);
        } catch (org.json.JSONException e) {
            // Logging is the only handling, and the request below is still sent with whatever keys
            // were added before the failure. Among these puts only the double amount can throw,
            // because the other keys are literals and the other values are not numbers.
            Log.d(TAG, e.getMessage(), e);
        }

        // The field map and the JSON body travel as separate arguments to the API call, and every
        // method in this class builds them in this order.
        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // subscribeOn runs the call on the io scheduler and observeOn delivers the reply on the
        // main thread, so the callback may update views directly. The same chain is repeated in
        // every method below.
        ApiClient.getApi().upgradeVip(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OpenVipCallback(callback));
    }

    public static void acceptRefund(String orderId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            // Only orderId is sent. acceptRefund, applyRefund and rejectRefund carry no userId. A
            // null orderId makes org.json put remove the key, so the body becomes an empty object.
            jsonParam.put("orderId", orderId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().acceptRefund(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmRefundCallback(callback));
    }

    public static void raiseCommission(String orderId, String userId, float value, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            // put widens the float to double. As a result 0.1f is written as 0.10000000149011612,
            // while a value float holds exactly, such as 0.5f, stays 0.5.
            jsonParam.put("value", value);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().raiseCommission(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApplyRaiseCallback(callback));
    }


    /**
     * position (the list row to remove, -1 from the detail screen) is not written into the body.
     * It only reaches the response handler, together with the callback.
     */
    public static void deleteOrder(String orderId, String userId, int position, CodeCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            new org.json.JSONArray();
            // The body holds only orderId and userId. The row position travels outside the
            // request, inside the DeleteOrderCallback built below.
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().deleteOrder(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeleteOrderCallback(callback, position));
    }

    public static void calculateOrderAmount(String orderId, String couponId, OrderCalAmountCallback calAmountCallback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            // A null couponId leaves the key out, which requests the amount without a coupon. An
            // empty string is not filtered here and is sent as "".
            if (couponId != null) {
                jsonParam.put("couponId", couponId);
            }
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().calculateOrderAmount(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CalcTotalAmountCallback(calAmountCallback));
    }

    public static void acceptRaiseCommission(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // The body is identical to rejectRaiseCommission's, so the endpoint and the observer class
        // are the only things that tell acceptance from rejection.
        ApiClient.getApi().acceptRaiseCommission(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AcceptRaiseCallback(callback));
    }

    public static void payOrderWithCoupon(String orderId, String couponId, String userId, float discountPrice, int code, OrderPayCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            // The coupon goes under the key coupon here, whereas createPayOrder and
            // calculateOrderAmount use couponId. A null couponId omits the key.
            if (couponId != null) {
                jsonParam.put("coupon", couponId);
            }
            // The int parameter code becomes payType, and discountPrice becomes amount. Because
            // discountPrice is a float, fractional prices are widened with the rounding shown in
            // raiseCommission.
            jsonParam.put("payType", code);
            jsonParam.put("userId", userId);
            jsonParam.put("amount", discountPrice);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // PayOrderCallback receives this reply. It delivers through the same OrderPayCallback type
        // that createPayOrder hands to OpenVipCallback.
        ApiClient.getApi().payForOrder(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PayOrderCallback(callback));
    }

    public static void commentOrder(String userId, String orderId, String content, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("orderId", orderId);
            // The text goes under the key comment. A null content removes the key rather than
            // sending null, and an empty string is sent as "".
            jsonParam.put("comment", content);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().commitOrderComment(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentOrderCallback(callback));
    }

    public static void applyRefund(String orderId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // The body matches acceptRefund and rejectRefund exactly. Only the endpoint and the
        // observer class differ.
        ApiClient.getApi().applyRefund(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApplyRefundCallback(callback));
    }

    public static void reduceCommission(String orderId, String userId, float value, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("orderId", orderId);
            // value is widened from float exactly as in raiseCommission.
            jsonParam.put("value", value);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // The reduce methods pair with observers named Discount: ApplyDiscountCallback here,
        // AcceptDiscountCallback and RejectDiscountCallback below.
        ApiClient.getApi().reduceCommission(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApplyDiscountCallback(callback));
    }

    public static void acceptReduceCommission(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().acceptReduceCommission(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AcceptDiscountCallback(callback));
    }

    public static void rejectRefund(String orderId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // RejectRefundCallback, not ApplyRefundCallback, receives this reply, although the two
        // request bodies are identical.
        ApiClient.getApi().rejectRefund(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RejectRefundCallback(callback));
    }

    public static void cancelOrder(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("orderId", orderId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().cancelOrder(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderCallback(callback));
    }

    public static void confirmOrder(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // confirmOrder, rejectOrder and takeOrder all send the same orderId and userId body. The
        // endpoint chosen here is what distinguishes the action.
        ApiClient.getApi().confirmOrder(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmOrderCallback(callback));
    }

    public static void rejectOrder(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectOrder(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RejectOrderCallback(callback));
    }

    public static void rejectRaiseCommission(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectRaiseCommission(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RejectRaiseCallback(callback));
    }

    public static void rejectReduceCommission(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectReduceCommission(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RejectDiscountCallback(callback));
    }

    public static void takeOrder(String orderId, String userId, ResultCallback callback) {

        if (!AppUtils.isNetworkConnected(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        org.json.JSONObject jsonParam = new org.json.JSONObject();
        try {
            jsonParam.put("orderId", orderId);
            jsonParam.put("userId", userId);
        } catch (org.json.JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonParam);
        // takeOrder's reply goes to AcceptOrderCallback. The observer name follows the accept
        // wording rather than the method name.
        ApiClient.getApi().takeOrder(fields, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AcceptOrderCallback(callback));
    }
}
