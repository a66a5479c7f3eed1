/*
 * Shows the confirmation page for one order, whose number is read from the "ORDER_NO" intent
 * extra. On creation it requests the order amount and the order details and loads the stored pay
 * account. Coupon events from the bus either restore originalAmount or have OrderHttpUtil
 * recalculate the amount with the coupon id, and the result lands in onAmountCalculated. Paying
 * goes through PayDialog. The payType set through setPayType picks the path in onPayParam: 3 runs
 * ConfirmOrderPayTask on a new thread, and 4 sends a WeChat pay request. A PaySuccessEvent posts
 * an OrderPayEvent for this order and closes the page.
 */
package com.android.tbding.module.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velbetix.PayDialog;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.mine.callback.ConfirmOrderAmountObserver;
import app.mine.callback.ConfirmOrderBackCallback;
import app.mine.callback.ConfirmOrderCouponClickListener;
import app.mine.callback.ConfirmOrderDetailObserver;
import app.mine.callback.ConfirmOrderPayCallback;
import app.mine.callback.ConfirmOrderPayResultHandler;
import app.mine.callback.ConfirmOrderPayTask;
import app.mine.callback2.OrderHttpUtil;
import app.mine.order.OrderStatus;
import app.login.data.OrderPayEvent;
import app.login.data.PaySuccessEvent;
import app.common.util.AccountUtils;
import app.common.util.DimenUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.SpUtils;
import app.common.util.ToastUtils;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.PayAcct;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.model.CouponDetailModel;
import com.android.tbding.module.mine.model.OrderCalAmount;
import com.android.tbding.module.mine.model.OrderPayParam;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.model.WeChatOrderParam;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

public class ConfirmOrderActivity extends BaseActivity implements OrderHttpUtil.OrderCalAmountCallback, OrderHttpUtil.OrderPayCallback {

    public static String TAG = "ConfirmOrderActivity";

    public String orderNo;
    public ImageView iv_prod_pic;
    public TextView tv_prod_title, tv_prod_type, tv_prod_price, tv_return_commission, tv_service_fee, tv_total_price;
    public View cl_coupon_section;
    public TextView tv_counpon_price, tv_price, tv_coupon_paied, tv_waitpay_price, tv_to_pay;
    public FlexboxLayout fb_prod_tag;
    public PayDialog payDialog;

    /**
     * The coupon last received on the bus. toPay reads its id, and an event with a null id counts
     * as no coupon.
     */
    public CouponDetailModel selectedCoupon;
    /**
     * Replaced by each amount calculation and shown in tv_price.
     */
    public OrderCalAmount orderAmount = new OrderCalAmount();
    /**
     * The amount restored when a coupon without an id is chosen.
     */
    public OrderCalAmount originalAmount = new OrderCalAmount();
    public ProductInfo product;
    public PayAcct payAcct;
    public String couponId;
    /**
     * onPayParam acts only on 3 and 4 (4 is WeChat). Any other value, including the default 0,
     * leaves the pay result unused.
     */
    public int payType = 0;

    // 微信支付相关属性
    public IWXAPI wxApi;
    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    public String extraText = "";
    public String noteText = "";
    @SuppressLint("HandlerLeak")
    public Handler handler = new ConfirmOrderPayResultHandler(this);
    /**
     * Set only on the payType 3 path, before the background task starts; the task can read it
     * through getOrderInfo.
     */
    public String orderInfo = "";


    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSelCouponEvent(CouponDetailModel infoModel) {
        if (null == infoModel) {
            return;
        }
        selectedCoupon = infoModel;
        if (null == infoModel || null == infoModel.getId()) {
            tv_counpon_price.setText("");
            tv_coupon_paied.setText("已抵扣0元");
            orderAmount.setAmount(originalAmount.getAmount());
            tv_price.setText(OrderStatus.formatPrice(orderAmount.getAmount()));
        } else {
            tv_counpon_price.setText(OrderStatus.formatPriceText(String.valueOf(infoModel.getValue())));
            tv_coupon_paied.setText("已抵扣" + String.valueOf(infoModel.getValue()) + "元");
            // 兑换券价格变动，重新计算价格
            OrderHttpUtil.calculateOrderAmount(orderNo, infoModel.getId(), this::onAmountCalculated);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onWxPayEvent(PaySuccessEvent event) {
        // Posts the order number as the label and 3 as the index before finishing, so any
        // subscriber can update that order.
        OrderPayEvent payEvent = new OrderPayEvent();
        payEvent.setLabel(orderNo);
        payEvent.setIndex(3);
        EventBus.getDefault().post(payEvent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // May be null if the extra is missing; it is passed as-is to both requests in initViews.
        orderNo = getIntent().getStringExtra("ORDER_NO");
        initViews();
        bindListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see it; orderNo is not read again
        // here.
        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initViews() {
        setTitle(R.string.confirm_order);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new ConfirmOrderBackCallback(this));

        // The amount and detail requests are sent independently, and their observers may finish in
        // either order.
        loadOrderAmount(orderNo);
        fetchOrderDetail(orderNo);
        // Reads the pay account saved under the "PAYACCT" key.
        payAcct = SpUtils.getObject(TbdApplication.getInstance(), "PAYACCT", PayAcct.class);
    }

    @Override
    public void onAmountCalculated(OrderCalAmount amount) {
        this.orderAmount = amount;
        // Sets the amount on the object just stored, so it changes nothing.
        this.orderAmount.setAmount(amount.getAmount());
        tv_price.setText(OrderStatus.formatPrice(amount.getAmount()));
    }

    // 调起微信支付
    public final void launchWeChatPay(WeChatOrderParam wechatOrder) {
        // A new API object is created for each payment. All request fields except appId, which
        // comes from wxAppId, are copied from the server-provided order.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
        try {
            PayReq req = new PayReq();
            req.appId = wxAppId;
            req.partnerId = wechatOrder.partnerid;
            req.prepayId = wechatOrder.prepayid;
            req.nonceStr = wechatOrder.noncestr;
            req.timeStamp = wechatOrder.timestamp;
            req.packageValue = wechatOrder.mPackage;
            req.sign = wechatOrder.sign;
            // Sent with the request for the WeChat SDK to hand back with the payment response.
            req.extData = "app data";
            Toast.makeText(this, "正在启动微信支付", Toast.LENGTH_SHORT).show();
            wxApi.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPayParam(OrderPayParam param) {
        if (payType == 3) {
            orderInfo = param.getOrderInfo();
            startAlipayInBackground();
        } else if (payType == 4) {// 微信支付
            launchWeChatPay(param.getWechatOrder());
        }
    }

    /**
     * 创建标签视图
     */
    public final TextView createLabelView(String labelName) {
        // Uses the application context for creation and for resolving resources. Each label is
        // 20dp high and 33dp wide with 10sp text, and the margins leave a 2dp gap below and an 8dp
        // gap to the right inside the flexbox.
        TextView tv = new TextView(TbdApplication.getInstance());
        tv.setBackgroundResource(R.drawable.solid_item_product_list_label);
        tv.setTextColor(ContextCompat.getColor(TbdApplication.getInstance(), R.color._5E5E5E));
        tv.setText(labelName);
        tv.setTextSize(10);
        tv.setHeight(DimenUtils.dp2px(TbdApplication.getInstance(), 20f));
        tv.setWidth(DimenUtils.dp2px(TbdApplication.getInstance(), 33f));
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = TbdApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_2);
        layoutParams.rightMargin = TbdApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_8);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    public void fetchOrderDetail(String orderNo) {
        // Without a network the method only shows a toast, so no detail request is made.
        if (!AppUtils.isNetworkConnected(TbdApplication.getInstance())) {
            ToastUtils.showShortToast(TbdApplication.getInstance(), R.string.comm_net_error);
            return;
        }

        // The request body is {"orderId": orderNo}.
        JSONObject root = new JSONObject();
        try {
            root.put("orderId", orderNo);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(root);
        ApiClient.getApi().getOrderDetails(headers, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmOrderDetailObserver(this));
    }

    /**
     * Same body as fetchOrderDetail, sent to the amount endpoint: the payable amount before any
     * coupon.
     */
    public final void loadOrderAmount(String orderNo) {
        if (!AppUtils.isNetworkConnected(TbdApplication.getInstance())) {
            ToastUtils.showShortToast(TbdApplication.getInstance(), R.string.comm_net_error);
            return;
        }

        JSONObject root = new JSONObject();
        try {
            root.put("orderId", orderNo);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(root);
        ApiClient.getApi().calculateOrderAmount(headers, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmOrderAmountObserver(this));
    }

    public void startAlipayInBackground() {
        // Runs ConfirmOrderPayTask on a plain new thread; nothing else here tracks or cancels it.
        ConfirmOrderPayTask task = new ConfirmOrderPayTask(this);
        new Thread(task).start();
    }

    public void toPay() {
        UserInfo userInfo = AccountUtils.getUserInfo();
        // Reset on every call, so a coupon that is no longer selected is not carried into the next
        // payment.
        couponId = null;
        if (selectedCoupon != null) {
            couponId = selectedCoupon.getId();
        }
        payDialog = new PayDialog(this, R.style.ActionSheetDialogStyle);
        // Passes the user info read at this moment to the dialog callback.
        payDialog.setListener(new ConfirmOrderPayCallback(this, userInfo));
    }


    public final void bindListeners() {
        cl_coupon_section.setOnClickListener(new ConfirmOrderCouponClickListener(this));
    }

    /**
     * Returns the value it stored.
     */
    public static int setPayType(ConfirmOrderActivity activity, int type) {
        activity.payType = type;
        return type;
    }

    public static TextView buildLabel(ConfirmOrderActivity activity, String label) {
        return activity.createLabelView(label);
    }

    public static OrderCalAmount setOrderAmount(ConfirmOrderActivity activity, OrderCalAmount orderCalAmount) {
        activity.orderAmount = orderCalAmount;
        return orderCalAmount;
    }

    public static OrderCalAmount getOrderAmount(ConfirmOrderActivity activity) {
        return activity.orderAmount;
    }

    public static Handler getHandler(ConfirmOrderActivity activity) {
        return activity.handler;
    }

    public static ProductInfo setProduct(ConfirmOrderActivity activity, ProductInfo productInfo) {
        activity.product = productInfo;
        return productInfo;
    }

    public static String getTag() {
        return TAG;
    }

    public static ProductInfo getProduct(ConfirmOrderActivity activity) {
        return activity.product;
    }

    public static String getOrderNo(ConfirmOrderActivity activity) {
        return activity.orderNo;
    }

    public static OrderCalAmount getOriginalAmount(ConfirmOrderActivity activity) {
        return activity.originalAmount;
    }

    public static CouponDetailModel getSelectedCoupon(ConfirmOrderActivity activity) {
        return activity.selectedCoupon;
    }

    public static String getCouponId(ConfirmOrderActivity activity) {
        return activity.couponId;
    }

    public static String getOrderInfo(ConfirmOrderActivity activity) {
        return activity.orderInfo;
    }
}
