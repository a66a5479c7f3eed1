/*
 * Shows the current user's orders as a paged list and carries out the actions offered on each row.
 * initContent reads the page title, registers on the EventBus and caches the user's type and id.
 * The presenter from createPresenter uses these values to choose between the buy and sale order
 * requests, whose results go to BuyOrderQueryCallback or SaleOrderQueryCallback. Row taps arrive
 * in onOrderAction, which opens the detail, payment or comment screens, sends refund and delete
 * requests, or opens the price raise dialog. Events posted elsewhere update the row with the
 * matching order id.
 */
package app.homepage;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.OrderCommentActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.mine.activity.PriceUpDialog;
import com.android.tbding.module.mine.model.OrderDetailModel;

import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.holder.TextHolder;
import app.home.adapter.OrderAdapter;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.lifecycle.api.ApiClient;
import app.event.OrderStatusEvent;
import app.login.data.OrderChangedEvent;
import app.login.data.OrderPayEvent;
import app.mine.callback2.OrderHttpUtil;
import app.mine.event.PriceUpEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseListFragment implements OrderAdapter.OnOrderActionListener, OrderHttpUtil.CodeCallback {

    /**
     * Tag for logging JSON failures in the two request builders below.
     */
    public static String TAG = "H";

    /**
     * Set in initContent from the logged-in user. Types 2 and 4 load only buy orders, and type 3
     * chooses the list by the page title.
     */
    public int userType;
    public String userId;
    public String title;                       // 页面标题

    /**
     * Set in createAdapter. The refund callbacks reach it through adapterOf.
     */
    public OrderAdapter adapter3;

    // The row whose "申请加价" dialog is open; the raise entered there is sent for this order.
    public OrderDetailModel priceUpOrder;

    public OrderListFragment() {
    }

    /**
     * Lets RefundCallback, RefundAcceptCallback and RefundRefuseCallback redraw the list after
     * they change a row's state.
     */
    public static OrderAdapter adapterOf(OrderListFragment owner) {
        return owner.adapter3;
    }

    public static void showBuyOrders(OrderListFragment owner, List<Typed> order) {
        owner.onDataLoaded(order);
    }

    public static void showSaleOrders(OrderListFragment owner, List<Typed> order) {
        owner.onDataLoaded(order);
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        this.clearData();
        this.setContentBackgroundColor(R.color.white);
        this.setEmptyResources(R.drawable.icon_empty_order, R.string.order_empty);

        // The title decides which list a type 3 user sees and is also passed on to the detail
        // screen.
        if (this.getArguments() != null) {
            title = this.getArguments().getString("TITLE");
        }

        // Paired with the unregister in onDestroy, so the @Subscribe methods below receive events
        // only between these two calls.
        EventBus.getDefault().register(this);

        // 获取当前登录的用户类型
        UserInfo user = AccountUtils.getUserInfo();
        // The type and id are read only once, so a later change of the logged-in user does not
        // reach the presenter.
        userType = user.getType();
        userId = user.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOrderDeleted(int position) {
        // The position is the row index that onOrderAction passed to deleteOrder when the delete
        // button was tapped.
        adapter3.getItems().remove(position);
        adapter3.notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        // The adapter reports row taps back to onOrderAction.
        this.adapter3 = new OrderAdapter(this.getFragmentManager());
        adapter3.setActionListener(this);
        return this.adapter3;
    }

    // 按用户类型和页面标题加载订单
    @Override
    public OnItemActionListener createPresenter() {
        // Example: a type 3 user on the tab titled TITLES[1] calls loadSaleOrders with the
        // requested page and size. Any other type, or any other title for type 3, loads nothing.
        return (page, size) -> {
            if (userType == 2 || userType == 4) {
                loadBuyOrders(userId, page, size);
            }
            else if (userType == 3) {
                if (title.equals(MyOrderActivity.TITLES[0])) {
                    loadBuyOrders(userId, page, size);
                }
                else if (title.equals(MyOrderActivity.TITLES[1])) {
                    loadSaleOrders(userId, page, size);
                }
            }
        };
    }

    @Override
    public void onOrderAction(int position, View view) {
        Intent intent = null;
        int reqCode = 0;
        List<Typed> order = adapter3.getItems();
        // Ignores a stale position. For example, a tap reported for row 5 after the list has
        // shrunk to 5 rows returns here because 5 <= 5.
        if (order.size() <= position) {
            return;
        }

        OrderDetailModel model = (OrderDetailModel) order.get(position);
        switch (view.getId()) {
            // 查看订单详情
            case R.id.cl_order_detail:
                intent = new Intent(this.getContext(), OrderDetailActivity.class);
                intent.putExtra("ORDER_NO", model.getId());
                intent.putExtra("TITLE", title);
                // Each screen is launched with its own request code (1200, 1201, 1203), so the
                // returned results can be told apart.
                reqCode = 1200;
                startActivityForResult(intent, reqCode);
                break;
            // 支付订单
            case R.id.btn_order_to_pay:
                intent = new Intent(TbdApplication.getAppContext(), ConfirmOrderActivity.class);
                intent.putExtra("ORDER_NO", model.getId());
                reqCode = 1201;
                startActivityForResult(intent, reqCode);
                break;
            // 评论订单
            case R.id.btn_comment:
                intent = new Intent(TbdApplication.getAppContext(), OrderCommentActivity.class);
                intent.putExtra("ORDER_NO", model.getId());
                reqCode = 1203;
                startActivityForResult(intent, reqCode);
                break;
            // 申请退货
            case R.id.btn_refund:
                // Each refund callback keeps this row's model, writes the state the server returns
                // into it and redraws the list.
                OrderHttpUtil.applyRefund(model.getId(), new RefundCallback(this, model));
                break;
            // 同意退货
            case R.id.btn_refund_accept:
                OrderHttpUtil.acceptRefund(model.getId(), new RefundAcceptCallback(this, model));
                break;
            // 拒绝退货
            case R.id.btn_refund_refuse:
                OrderHttpUtil.rejectRefund(model.getId(), new RefundRefuseCallback(this, model));
                break;
            // 申请加价
            case R.id.btn_price_up:
                // Same dialog as the detail screen; its PriceUpEvent comes back to onPriceUpEvent.
                priceUpOrder = model;
                new PriceUpDialog(this.getContext(), 0).show();
                break;
            // 删除订单
            case R.id.btn_order_del:
                UserInfo user = AccountUtils.getUserInfo();
                // The position is passed along so that onOrderDeleted can later remove that row.
                OrderHttpUtil.deleteOrder(model.getId(), user.getId(), position, this);
                break;
        }
    }

    // 服务端拉取订单列表
    public final void loadBuyOrders(String userId, int page, int size) {
        // When offline, the failure view is shown at once and no request is sent.
        if (!AppUtils.isNetworkConnected(TbdApplication.getAppContext())) {
            showFailureView();
            return;
        }

        // 解析请求参数
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("page", page);
            params.put("size", size);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request is still sent with the keys added so
            // far.
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(params);

        // The request runs on the io scheduler and its result reaches BuyOrderQueryCallback on the
        // main thread.
        ApiClient.getApi().listBuyOrders(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyOrderQueryCallback(this));

    }

    // 服务端拉取第二类标题下的订单列表
    public final void loadSaleOrders(String userId, int page, int size) {
        if (!AppUtils.isNetworkConnected(TbdApplication.getAppContext())) {
            showFailureView();
            return;
        }

        // 解析请求参数
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("page", page);
            params.put("size", size);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(params);

        // The body is built exactly as in loadBuyOrders; only the endpoint and the callback
        // differ.
        ApiClient.getApi().listSaleOrders(headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaleOrderQueryCallback(this));
    }

    // 评价订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onCommentOrder(TextHolder holder) {
        // The holder's text is an order id. The first row whose id matches it, ignoring case, is
        // marked as commented, and the list is redrawn even when no row matched.
        List<Typed> order = adapter3.getItems();

        for (int i = 0; i < order.size(); i++) {
            OrderDetailModel model = (OrderDetailModel) order.get(i);
            if (model.getId().equalsIgnoreCase(holder.getText())) {
                model.setIsCommented(1);
                break;
            }
        }

        adapter3.notifyDataSetChanged();

    }

    // 订单支付事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onOrderPayEvent(OrderPayEvent event) {
        // The event's label is an order id, and its index becomes the matching row's new state.
        List<Typed> order = adapter3.getItems();

        for (int i = 0; i < order.size(); i++) {
            OrderDetailModel model = (OrderDetailModel) order.get(i);
            if (model.getId().equalsIgnoreCase(event.getLabel())) {
                model.setState(event.getIndex());
                break;
            }
        }

        adapter3.notifyDataSetChanged();
    }

    // 订单删除事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onOrderDelEvent(OrderChangedEvent event) {
        List<Typed> order = adapter3.getItems();

        for (int i = 0; i < order.size(); i++) {
            OrderDetailModel model = (OrderDetailModel) order.get(i);
            if (model.getId().equalsIgnoreCase(event.getValue())) {
                // The loop stops right after the removal, so the shifted indices are never read.
                order.remove(i);
                break;
            }
        }

        adapter3.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onOrderActionEvent(OrderStatusEvent event) {
        // Uses the same lookup as the handlers above, keyed by the event's order id, and copies
        // the event's state into the row.
        List<Typed> order = adapter3.getItems();

        for (int i = 0; i < order.size(); i++) {
            OrderDetailModel model = (OrderDetailModel) order.get(i);
            if (model.getId().equalsIgnoreCase(event.getOrderId())) {
                model.setState(event.getState());
                break;
            }
        }

        adapter3.notifyDataSetChanged();
    }

    // 申请加价：PriceUpDialog opened from a row of this list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onPriceUpEvent(PriceUpEvent event) {
        // The detail screen opens the same dialog; while it covers this list, the event is its own.
        if (priceUpOrder == null || !isResumed()) {
            return;
        }
        // The pending order is cleared before the request is sent, so a second PriceUpEvent does
        // not resend the raise for this row.
        OrderDetailModel model = priceUpOrder;
        priceUpOrder = null;
        // The lambda receives the server's new state, writes it into the captured row and redraws
        // the list.
        OrderHttpUtil.raiseCommission(model.getId(), userId, event.getPrice(), state -> {
            model.setState(state);
            adapter3.notifyDataSetChanged();
        });
    }
}
