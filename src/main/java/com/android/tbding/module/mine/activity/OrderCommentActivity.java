/*
 * Loads one order's details so the user can comment on it, and reports the outcome of submitting
 * that comment. onCreate sets up the title bar, reads the ORDER_NO extra into orderNo and requests
 * the order details. OrderDetailLoadObserver receives the response on the main thread, and the
 * static accessors give it and the other listener classes access to orderNo, orderDetail and
 * createTagView. onResult handles the submit outcome: code 0 shows a success toast, posts a
 * TextHolder carrying orderNo on the default EventBus and closes the screen; any other code only
 * shows a failure toast.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.google.android.flexbox.FlexboxLayout;

import app.holder.TextHolder;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.mine.callback.OrderCommentCallback;
import app.mine.callback.OrderCommentTextWatcher;
import app.mine.callback.OrderDetailLoadObserver;
import app.mine.callback2.OrderHttpUtil;
import app.common.util.DimenUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for writing a comment on one order. The title's right-hand "发布" action goes through
 * OrderCommentCallback, and the outcome comes back through onResult.
 */
public class OrderCommentActivity extends BaseActivity implements OrderHttpUtil.ResultCallback {
    /**
     * Log tag for the JSON error caught in loadOrderDetail.
     */
    public static String TAG = "OrderCommentActivity";
    /**
     * Order number from the ORDER_NO extra, set in initViews before the detail request. It is sent
     * as orderId and is the text of the TextHolder posted after a successful submit.
     */
    public String orderNo;

    /**
     * Stays null until setOrderDetail runs; the shown code writes it nowhere else.
     */
    public OrderDetailModel orderDetail;
    public ImageView iv_prod_pic;
    public TextView tv_prod_title;
    public FlexboxLayout fb_prod_tag;
    public TextView tv_prod_type;
    public EditText et_comment_desc;
    public TextView tv_comment_nums;

    // Accessors used by the listener classes.
    public static TextView tagViewOf(OrderCommentActivity activity, String label) {
        return activity.createTagView(label);
    }

    /**
     * Stores the model on the activity and returns that same model, so a caller can assign it and
     * use it in one expression.
     */
    public static OrderDetailModel setOrderDetail(OrderCommentActivity activity, OrderDetailModel orderDetail) {
        activity.orderDetail = orderDetail;
        return orderDetail;
    }

    public static String orderNoOf(OrderCommentActivity activity) {
        return activity.orderNo;
    }

    public static OrderDetailModel orderDetailOf(OrderCommentActivity activity) {
        return activity.orderDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);

        // initViews runs first because it reads orderNo and starts the request. bindEvents then
        // attaches the watcher to et_comment_desc, so that field must already be assigned.
        initViews();
        bindEvents();
    }

    public final void bindEvents() {
        et_comment_desc.addTextChangedListener(new OrderCommentTextWatcher(this));
    }

    public void initViews() {
        applyStatusBarPadding();

        setTitleText("评价");
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightText("发布");
        setTitleStyle("发布", getResources().getColor(R.color._FFA50E),
                new DimenUtils(TbdApplication.getAppContext()).spToPx(15));

        // Title bar clicks, including the right-hand publish text, go to OrderCommentCallback,
        // which holds this activity.
        getTitleView().setListener(new OrderCommentCallback(this));

        // Null when the extra is missing. Android's JSONObject.put removes a key whose value is
        // null, so the request then carries no orderId.
        orderNo = getIntent().getStringExtra("ORDER_NO");

        loadOrderDetail(orderNo);
    }

    public final void loadOrderDetail(String orderNo) {
        // When offline, a toast is shown and no request is made, so orderDetail keeps whatever
        // value it had.
        if (!AppUtils.isNetworkConnected(TbdApplication.getAppContext())) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), R.string.comm_net_error);
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderNo);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> params = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(json);

        // The call runs on the io scheduler and its result is delivered on the main thread, so the
        // observer can update views directly.
        ApiClient.getApi().getOrderDetails(params, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderDetailLoadObserver(this));
    }

    /**
     * Builds one tag chip for fb_prod_tag without adding it to any parent; the caller does that.
     * It is created on the application context, so the view holds no reference to this activity.
     * Its size is fixed at 33 by 20 dp through setWidth and setHeight while the layout params stay
     * WRAP_CONTENT. The text is 10 sp, and the margins come from dp_2 below and dp_8 to the right.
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

    @Override
    public void onResult(int code) {
        // Only a stored comment hides the comment button of this order in the list and detail.
        if (code == 0) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "提交评论成功");
            TextHolder event = new TextHolder();
            event.setText(orderNo);
            EventBus.getDefault().post(event);
            finish();
        } else {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "提交评论失败");
        }
    }
}
