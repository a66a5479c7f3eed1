/*
 * Loads one order and shows the status text and action buttons that fit the signed-in user's type
 * and the order list tab the screen was opened from. initViews reads ORDER_NO and TITLE from the
 * intent and requests the details, which OrderDetailLoadCallback receives on the main thread. The
 * static accessors give that callback and the click listeners access to orderNo, pageTitle,
 * orderDetail, applyStatus and createTagView. Status changes arrive from OrderHttpUtil through
 * onResult and from EventBus as OrderPayEvent, and both end in applyStatus. The activity stays
 * registered with EventBus from onCreate until onDestroy and also receives PriceUpEvent and
 * TextHolder there.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.google.android.flexbox.FlexboxLayout;

import app.holder.TextHolder;
import app.lifecycle.BaseActivity;
import app.lifecycle.ConfirmDialog;
import app.lifecycle.api.ApiClient;
import app.mine.callback.PriceChangeAcceptClickListener;
import app.mine.callback.OrderCancelClick;
import app.mine.callback.OrderCommentOpenClick;
import app.mine.callback.OrderConfirmClickListener;
import app.mine.callback.OrderDetailAcceptClickListener;
import app.mine.callback.AcceptRefundConfirmListener;
import app.mine.callback.OrderDetailConfirmClickListener;
import app.mine.callback.ApplyRefundConfirmListener;
import app.mine.callback.OrderDetailDeleteClick;
import app.mine.callback.OrderDetailFinishTask;
import app.mine.callback.OrderDetailLoadCallback;
import app.mine.callback.RejectRefundConfirmListener;
import app.mine.callback.PriceChangeRejectClickListener;
import app.mine.callback.OrderRejectClickListener;
import app.mine.callback2.OrderHttpUtil;
import app.mine.event.PriceUpEvent;
import app.mine.order.OrderStatus;
import app.common.util.AccountUtils;
import app.common.util.DimenUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.event.OrderStatusEvent;
import app.login.data.OrderChangedEvent;
import app.login.data.OrderPayEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one order and the actions its status allows. OrderHttpUtil results come back through
 * onOrderDeleted and onResult.
 */
public class OrderDetailActivity extends BaseActivity implements OrderHttpUtil.CodeCallback, OrderHttpUtil.ResultCallback {
    public static final String TAG = "OrderDetailActivity";

    /**
     * Order number from the ORDER_NO extra. It is sent as orderId, passed to the commission calls,
     * and carried by the events posted from onOrderDeleted and onResult.
     */
    public String orderNo;

    public OrderDetailModel orderDetail;
    /**
     * Tab title from the TITLE extra. For an enterprise user, applyStatus compares it with
     * MyOrderActivity.TITLES to choose the status text and the button table.
     */
    public String pageTitle;
    /**
     * Last PriceUpEvent received; onPriceUpEvent stores it before sending any request.
     */
    public PriceUpEvent priceUpEvent;

    /**
     * The thirteen action buttons. showStatusActions and showPayActions hide all of them before
     * showing the ones listed for a status.
     */
    public Button btn_order_del;
    public Button btn_order_cancel;
    public Button btn_order_refuse;
    public Button btn_order_confirm;
    public Button btn_price_accept;
    public Button btn_order_receipt;
    public Button btn_price_refuse;
    public Button btn_order_to_pay;
    public Button btn_price_up;
    public Button btn_refund;
    public Button btn_comment;
    public Button btn_refund_accept;
    public Button btn_refund_refuse;

    public ImageView iv_prod_pic;
    public TextView tv_prod_title;
    public FlexboxLayout fb_prod_tag;
    public TextView tv_prod_type;
    public TextView tv_prod_price;
    public TextView tv_return_commission;
    public TextView tv_service_fee;
    public TextView tv_total_price;
    public TextView tv_order_no;
    public TextView tv_order_time;
    public TextView tv_order_status;

    // Accessors used by the listener classes.
    public static TextView createTagViewFor(OrderDetailActivity activity, String label) {
        return activity.createTagView(label);
    }

    /**
     * Returns the model it stores, so the caller can assign it and use it in one expression.
     */
    public static OrderDetailModel setOrderDetail(OrderDetailActivity activity, OrderDetailModel orderDetail) {
        activity.orderDetail = orderDetail;
        return orderDetail;
    }

    public static String getOrderNo(OrderDetailActivity activity) {
        return activity.orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Static route to applyStatus with an explicit title, so a listener can refresh the buttons
     * using pageTitle or another tab title.
     */
    public static void refreshStatus(OrderDetailActivity activity, String pageTitle, int orderStatus) {
        activity.applyStatus(pageTitle, orderStatus);
    }

    public static String getPageTitle(OrderDetailActivity activity) {
        return activity.pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public static OrderDetailModel getOrderDetail(OrderDetailActivity activity) {
        return activity.orderDetail;
    }

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        initViews();
        bindEvents();

        // Registration happens after the views and listeners are set up, so any handler here finds
        // the button fields assigned. onDestroy unregisters, so no event reaches a destroyed
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initViews() {
        applyStatusBarPadding();

        setTitle(R.string.order_detail);
        setTitleLeftIcon(R.drawable.icon_back_black);

        // Title bar clicks go to OrderDetailFinishTask, which holds this activity.
        getTitleView().setListener(new OrderDetailFinishTask(this));

        orderNo = getIntent().getStringExtra("ORDER_NO");
        pageTitle = getIntent().getStringExtra("TITLE");

        loadOrderDetail(orderNo);
    }

    /**
     * Nine of the thirteen buttons get their listeners here. btn_price_up, btn_refund,
     * btn_refund_accept and btn_refund_refuse get theirs in OrderDetailActivity_ViewBinding.
     */
    public final void bindEvents() {
        btn_order_del.setOnClickListener(new OrderDetailDeleteClick(this));
        btn_order_cancel.setOnClickListener(new OrderCancelClick(this));
        btn_order_refuse.setOnClickListener(new OrderRejectClickListener(this));
        btn_order_confirm.setOnClickListener(new OrderConfirmClickListener(this));
        btn_price_accept.setOnClickListener(new PriceChangeAcceptClickListener(this));
        btn_price_refuse.setOnClickListener(new PriceChangeRejectClickListener(this));
        btn_order_receipt.setOnClickListener(new OrderDetailAcceptClickListener(this));
        btn_order_to_pay.setOnClickListener(new OrderDetailConfirmClickListener(this));
        btn_comment.setOnClickListener(new OrderCommentOpenClick(this));
    }

    public final void loadOrderDetail(String orderNo) {
        // When offline, a toast is shown and nothing is requested, so the screen keeps its current
        // contents.
        if (!AppUtils.isNetworkConnected(TbdApplication.getAppContext())) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), R.string.comm_net_error);
            return;
        }

        JSONObject json = new JSONObject();
        try {
            // A null orderNo removes the key instead of storing it, so the body then has no
            // orderId. A JSONException is only logged, and the request is still sent.
            json.put("orderId", orderNo);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> params = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(json);

        // The request runs on the io scheduler and the callback runs on the main thread, where it
        // may touch views.
        ApiClient.getApi().getOrderDetails(params, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderDetailLoadCallback(this));
    }

    /**
     * Sets every action button to GONE first, so buttons from an earlier status never stay visible
     * after a status change. It then shows the ids listed in OrderStatus.primaryButtons for
     * orderStatus. With no list for the status, all buttons stay hidden. An id not found in the
     * content view is skipped, and each listed id must belong to a Button because of the cast.
     * Example: if the list for a status holds only btn_comment's id, that button alone is visible
     * afterwards.
     */
    public final void showStatusActions(int orderStatus) {
        btn_order_del.setVisibility(View.GONE);
        btn_order_cancel.setVisibility(View.GONE);
        btn_order_refuse.setVisibility(View.GONE);
        btn_order_confirm.setVisibility(View.GONE);
        btn_price_accept.setVisibility(View.GONE);
        btn_order_receipt.setVisibility(View.GONE);
        btn_price_refuse.setVisibility(View.GONE);
        btn_order_to_pay.setVisibility(View.GONE);
        btn_price_up.setVisibility(View.GONE);
        btn_refund.setVisibility(View.GONE);
        btn_comment.setVisibility(View.GONE);
        btn_refund_accept.setVisibility(View.GONE);
        btn_refund_refuse.setVisibility(View.GONE);

        List<Integer> buttonIds = OrderStatus.primaryButtons.get(orderStatus);

        if (buttonIds != null) {
            for (Integer buttonId : buttonIds) {
                Button button = (Button) getContentView().findViewById(buttonId);
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same hide-then-show steps as showStatusActions, but the ids come from
     * OrderStatus.secondaryButtons. applyStatus uses this only for an enterprise user on the
     * second tab.
     */
    public final void showPayActions(int orderStatus) {
        btn_order_del.setVisibility(View.GONE);
        btn_order_cancel.setVisibility(View.GONE);
        btn_order_refuse.setVisibility(View.GONE);
        btn_order_confirm.setVisibility(View.GONE);
        btn_price_accept.setVisibility(View.GONE);
        btn_order_receipt.setVisibility(View.GONE);
        btn_price_refuse.setVisibility(View.GONE);
        btn_order_to_pay.setVisibility(View.GONE);
        btn_price_up.setVisibility(View.GONE);
        btn_refund.setVisibility(View.GONE);
        btn_comment.setVisibility(View.GONE);
        btn_refund_accept.setVisibility(View.GONE);
        btn_refund_refuse.setVisibility(View.GONE);

        List<Integer> buttonIds = OrderStatus.secondaryButtons.get(orderStatus);
        if (buttonIds != null) {
            for (Integer buttonId : buttonIds) {
                Button button = (Button) getContentView().findViewById(buttonId);
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each of these three refund methods opens a ConfirmDialog with its own question and listener,
     * added to the support fragment manager under TAG.
     */
    public void onClickAcceptRefund() {
        ConfirmDialog.newInstance("是否确认退款？", new AcceptRefundConfirmListener(this))
                .show(getSupportFragmentManager(), TAG);
    }

    public void onClickPriceUp() {
        PriceUpDialog dialog = new PriceUpDialog(this, 0);
        dialog.show();
    }

    public void onClickRefuseRefund() {
        ConfirmDialog.newInstance("是否拒绝退款？", new RejectRefundConfirmListener(this))
                .show(getSupportFragmentManager(), TAG);
    }

    public void onClickToRefund() {
        ConfirmDialog.newInstance("是否申请退款？", new ApplyRefundConfirmListener(this))
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * Builds one tag chip sized 33 by 20 dp, with 10 sp text and dp_2 bottom and dp_8 right
     * margins, on the application context. It is not added to any parent here; the caller adds it
     * to fb_prod_tag.
     */
    public final TextView createTagView(String label) {
        TextView view = new TextView(TbdApplication.getAppContext());
        view.setBackgroundResource(R.drawable.solid_item_product_list_label);
        view.setTextColor(ContextCompat.getColor(TbdApplication.getAppContext(), R.color._5E5E5E));
        view.setText(label);
        view.setTextSize(10F);
        view.setHeight(DimenUtils.dpToPx(TbdApplication.getAppContext(), 20));
        view.setWidth(DimenUtils.dpToPx(TbdApplication.getAppContext(), 33));
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = TbdApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_2);
        params.rightMargin = TbdApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Called once the order is deleted. Posts OrderChangedEvent for this order, then closes the
     * screen.
     */
    @Override
    public void onOrderDeleted(int code) {
        OrderChangedEvent event = new OrderChangedEvent();
        event.setValue(orderNo);

        EventBus.getDefault().post(event);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onOrderPayEvent(OrderPayEvent event) {
        // The event's index is taken as the new order status and applied with the current tab
        // title.
        applyStatus(pageTitle, event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onPriceUpEvent(PriceUpEvent event) {
        // The event is stored before branching. Type 0 requests a raise, type 1 a reduction, and
        // any other type sends nothing.
        this.priceUpEvent = event;
        // The user's id is read here because raiseCommission and reduceCommission take it. This
        // activity is passed as the callback for the result.
        UserInfo userInfo = AccountUtils.getUserInfo();
        if (event.getType() == 0) {
            OrderHttpUtil.raiseCommission(orderNo, userInfo.getId(), event.getPrice(), this);
        } else if (event.getType() == 1) {
            OrderHttpUtil.reduceCommission(orderNo, userInfo.getId(), event.getPrice(), this);
        }
    }

    // Shows the status text and action buttons that fit the user's type and the order list tab.
    public final void applyStatus(String pageTitle, int orderStatus) {
        UserInfo userInfo = AccountUtils.getUserInfo();
        // Certificate and under-review users always get the status text and the primary buttons,
        // whatever the tab.
        if (userInfo.getType() == UserInfo.TYPE_CERTIFICATE || userInfo.getType() == UserInfo.TYPE_UNDER_REVIEW) {
            String statusText = OrderStatus.getStatusText(orderStatus);
            tv_order_status.setText(statusText);
            showStatusActions(orderStatus);
        } else if (userInfo.getType() == UserInfo.TYPE_ENTERPRICE) {
            if (pageTitle.equalsIgnoreCase(MyOrderActivity.TITLES[0])) {
                String statusText = OrderStatus.getStatusText(orderStatus);
                tv_order_status.setText(statusText);
                showStatusActions(orderStatus);
            } else if (pageTitle.equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
                String statusText = OrderStatus.getStatusDescription(orderStatus);
                tv_order_status.setText(statusText);
                showPayActions(orderStatus);
            }
        }
    }

    /**
     * Result of the price raise (or reduction) sent from onPriceUpEvent; the list gets the new
     * state like after the other actions.
     */
    @Override
    public void onResult(int status) {
        // This screen is refreshed first, and then the OrderStatusEvent carrying orderNo and the
        // new status is posted.
        applyStatus(pageTitle, status);
        EventBus.getDefault().post(new OrderStatusEvent(orderNo, status));
    }

    /**
     * Hides the comment button on any TextHolder event, whatever order number the event carries.
     * An already hidden button is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onCommentOrder(TextHolder event) {
        if (btn_comment.getVisibility() == View.VISIBLE) {
            btn_comment.setVisibility(View.GONE);
        }
    }
}
