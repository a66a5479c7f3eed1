package app.mine.callback2;

import android.text.TextUtils;
import android.util.Log;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.model.OrderCalAmount;
import com.android.tbding.module.mine.model.OrderPayParam;

import java.util.HashMap;

import app.common.util.NetworkUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.lifecycle.api.ApiClient;
import k.M;

/**
 * Static helpers that each send one order request. Every method follows the same steps: check the
 * network, build a JSON body, attach signed fields, then subscribe a response handler that holds
 * the caller's callback. When offline, a toast is shown and the method returns, so the callback is
 * never invoked.
 */
public class OrderHttpUtil {

    public static final String TAG = OrderHttpUtil.class.getSimpleName();

    /**
     * Used by createPayOrder and payOrderWithCoupon.
     */
    public interface OrderPayCallback {

        void onPaid(OrderPayParam param);
    }

    /**
     * Used only by calculateOrderAmount.
     */
    public interface OrderCalAmountCallback {

        void onCalculated(OrderCalAmount calAmount);
    }

    /**
     * Used only by checkOrderStatus, whose response handler also receives the vipType.
     */
    public interface CodeCallback {

        void onCode(int code);
    }

    /**
     * Shared by the remaining order requests; each one hands its own response handler this
     * callback.
     */
    public interface ResultCallback {

        void onResult(int code);
    }

    /**
     * Creates a payment order. amount is a double here, while updateOrderValue, refundOrder and
     * payOrderWithCoupon take a float.
     */
    public static void createPayOrder(String userId, double amount, int payType, String vipType, String couponId, OrderPayCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("payType", payType);
            jsonParam.b("userId", userId);
            jsonParam.b("amount", amount);
            jsonParam.b("vipType", vipType);
            // Null and empty both become "" so the body always carries couponId.
            // calculateOrderAmount instead leaves the key out on null and sends an empty string as
            // is.
            String coupon = TextUtils.isEmpty(couponId) ? "" : couponId;
            jsonParam.b("couponId", coupon);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        // Signed fields and body are both built per call, after the JSON is complete.
        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().openVip(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new OpenVipCallback(callback));
    }

    /**
     * The body carries only orderId, with no userId.
     */
    public static void queryOrder(String orderId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().confirmRefund(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new ConfirmRefundCallback(callback));
    }

    /**
     * value is a float and is sent together with orderId and userId.
     */
    public static void updateOrderValue(String orderId, String userId, float value, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("value", value);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().applyRaise(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new ApplyRaiseCallback(callback));
    }


    /**
     * vipType is not written into the body. It only reaches the response handler, together with
     * the callback.
     */
    public static void checkOrderStatus(String orderId, String userId, int vipType, CodeCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            new m.c.a_2();
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().deleteOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new DeleteOrderCallback(callback, vipType));
    }

    /**
     * Asks for the payable amount of an order, with an optional coupon.
     */
    public static void calculateOrderAmount(String orderId, String couponId, OrderCalAmountCallback calAmountCallback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            // A null couponId leaves the key out entirely. An empty string is still sent.
            if (couponId != null) {
                jsonParam.b("couponId", couponId);
            }
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().calcTotalAmount(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new CalcTotalAmountCallback(calAmountCallback));
    }

    public static void getOrderDetail(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().acceptRaise(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new AcceptRaiseCallback(callback));
    }

    /**
     * Pays an existing order. code is sent as payType and discountPrice as amount, so callers pass
     * the pay type code and the already discounted price.
     */
    public static void payOrderWithCoupon(String orderId, String couponId, String userId, float discountPrice, int code, OrderPayCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            // The key here is "coupon", not "couponId" as in createPayOrder and
            // calculateOrderAmount. A null couponId leaves it out.
            if (couponId != null) {
                jsonParam.b("coupon", couponId);
            }
            jsonParam.b("payType", code);
            jsonParam.b("userId", userId);
            jsonParam.b("amount", discountPrice);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().payOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new PayOrderCallback(callback));
    }

    /**
     * content goes out under the key "comment".
     */
    public static void commentOrder(String userId, String orderId, String content, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("userId", userId);
            jsonParam.b("orderId", orderId);
            jsonParam.b("comment", content);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().commentOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new CommentOrderCallback(callback));
    }

    /**
     * The body carries only orderId, with no userId.
     */
    public static void cancelOrder(String orderId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().applyRefund(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new ApplyRefundCallback(callback));
    }

    /**
     * value is a float and is sent with userId and orderId.
     */
    public static void refundOrder(String orderId, String userId, float value, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("userId", userId);
            jsonParam.b("orderId", orderId);
            jsonParam.b("value", value);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().applyDiscount(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new ApplyDiscountCallback(callback));
    }

    public static void receiveOrder(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().acceptDiscount(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new AcceptDiscountCallback(callback));
    }

    /**
     * The body carries only orderId, with no userId.
     */
    public static void finishOrder(String orderId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectRefund(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new RejectRefundCallback(callback));
    }

    public static void deleteOrderForUser(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("userId", userId);
            jsonParam.b("orderId", orderId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().cancelOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new CancelOrderCallback(callback));
    }

    /**
     * The body is orderId plus userId. The methods from here on share this shape and differ only
     * in endpoint and response handler.
     */
    public static void queryOrderPayState(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().confirmOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new ConfirmOrderCallback(callback));
    }

    public static void queryOrderRefund(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new RejectOrderCallback(callback));
    }

    public static void queryOrderComment(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectRaise(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new RejectRaiseCallback(callback));
    }

    public static void queryOrderList(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().rejectDiscount(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new RejectDiscountCallback(callback));
    }

    public static void queryOrderPrice(String orderId, String userId, ResultCallback callback) {

        if (!NetworkUtils.isNetworkAvailable(TbdApplication.getContext())) {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.comm_net_error);
            return;
        }

        m.c.d_2 jsonParam = new m.c.d_2();
        try {
            jsonParam.b("orderId", orderId);
            jsonParam.b("userId", userId);
        } catch (m.c.b_2 e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> fields = RequestUtils.buildSignedParams();
        M body = RequestUtils.toRequestBody(jsonParam);
        ApiClient.getApi().acceptOrder(fields, body)
                .b(g.a.i.b_2.a())
                .a(g.a.a.b.b_2.a())
                .a(new AcceptOrderCallback(callback));
    }
}
