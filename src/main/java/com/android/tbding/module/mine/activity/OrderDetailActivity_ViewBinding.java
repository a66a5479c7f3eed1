/*
 * Assigns every view field of OrderDetailActivity from a source view and attaches click listeners
 * to four of its buttons. Plain fields go through findRequiredViewAsType. The price-up, refund,
 * refund-accept and refund-refuse buttons are fetched with findRequiredView, cast into the
 * activity field, kept in this binding and given a listener built from the binding and the
 * activity. A missing id or a wrong view type makes butterknife throw, and the quoted text names
 * the field, and method where given, in that error. unbind clears the binding's references to the
 * activity and the four views, while the activity's fields keep theirs.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;
import com.google.android.flexbox.FlexboxLayout;

import app.mine.callback.OrderDetailAcceptRefundClickListener;
import app.mine.callback.OrderDetailPriceUpClickListener;
import app.mine.callback.OrderDetailRefundClickListener;
import app.mine.callback.OrderDetailRefuseRefundClickListener;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    public OrderDetailActivity activity;
    /**
     * These four views are held only so unbind can release them; each one carries a listener set
     * in the constructor.
     */
    public View viewPriceUp;

    public View viewRefund;
    public View viewRefundAccept;
    public View viewRefundRefuse;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View source) {
        this.activity = activity;
        activity.btn_order_del = Utils.findRequiredViewAsType(source, R.id.btn_order_del, "field 'btn_order_del'", Button.class);
        activity.btn_order_cancel = Utils.findRequiredViewAsType(source, R.id.btn_order_cancel, "field 'btn_order_cancel'", Button.class);
        activity.btn_order_refuse = Utils.findRequiredViewAsType(source, R.id.btn_order_refuse, "field 'btn_order_refuse'", Button.class);
        activity.btn_order_confirm = Utils.findRequiredViewAsType(source, R.id.btn_order_confirm, "field 'btn_order_confirm'", Button.class);
        activity.btn_price_accept = Utils.findRequiredViewAsType(source, R.id.btn_price_accept, "field 'btn_price_accept'", Button.class);
        activity.btn_order_receipt = Utils.findRequiredViewAsType(source, R.id.btn_order_receipt, "field 'btn_order_receipt'", Button.class);
        activity.btn_price_refuse = Utils.findRequiredViewAsType(source, R.id.btn_price_refuse, "field 'btn_price_refuse'", Button.class);
        activity.btn_order_to_pay = Utils.findRequiredViewAsType(source, R.id.btn_order_to_pay, "field 'btn_order_to_pay'", Button.class);

        // Lookup and type check are done as two steps, so the same View object both fills the
        // activity field and receives the listener.
        View viewPriceUp = Utils.findRequiredView(source, R.id.btn_price_up, "field 'btn_price_up' and method 'onClickPriceUp'");
        activity.btn_price_up = Utils.castView(viewPriceUp, R.id.btn_price_up, "field 'btn_price_up'", Button.class);
        this.viewPriceUp = viewPriceUp;
        // The listener gets both this binding and the activity. The other nine buttons get their
        // listeners in OrderDetailActivity.bindEvents instead.
        viewPriceUp.setOnClickListener(new OrderDetailPriceUpClickListener(this, activity));

        View viewRefund = Utils.findRequiredView(source, R.id.btn_refund, "field 'btn_refund' and method 'onClickToRefund'");
        activity.btn_refund = Utils.castView(viewRefund, R.id.btn_refund, "field 'btn_refund'", Button.class);
        this.viewRefund = viewRefund;
        viewRefund.setOnClickListener(new OrderDetailRefundClickListener(this, activity));

        View viewRefundAccept = Utils.findRequiredView(source, R.id.btn_refund_accept, "field 'btn_refund_accept' and method 'onClickAcceptRefund'");
        activity.btn_refund_accept = Utils.castView(viewRefundAccept, R.id.btn_refund_accept, "field 'btn_refund_accept'", Button.class);
        this.viewRefundAccept = viewRefundAccept;
        viewRefundAccept.setOnClickListener(new OrderDetailAcceptRefundClickListener(this, activity));

        View viewRefundRefuse = Utils.findRequiredView(source, R.id.btn_refund_refuse, "field 'btn_refund_refuse' and method 'onClickRefuseRefund'");
        activity.btn_refund_refuse = Utils.castView(viewRefundRefuse, R.id.btn_refund_refuse, "field 'btn_refund_refuse'", Button.class);
        this.viewRefundRefuse = viewRefundRefuse;
        viewRefundRefuse.setOnClickListener(new OrderDetailRefuseRefundClickListener(this, activity));

        // btn_comment is bound as a plain field; its click listener is set in bindEvents.
        activity.btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btn_comment'", Button.class);
        activity.iv_prod_pic = Utils.findRequiredViewAsType(source, R.id.iv_prod_pic, "field 'iv_prod_pic'", ImageView.class);
        activity.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
        activity.fb_prod_tag = Utils.findRequiredViewAsType(source, R.id.fb_prod_tag, "field 'fb_prod_tag'", FlexboxLayout.class);
        activity.tv_prod_type = Utils.findRequiredViewAsType(source, R.id.tv_prod_type, "field 'tv_prod_type'", TextView.class);
        activity.tv_prod_price = Utils.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tv_prod_price'", TextView.class);
        activity.tv_return_commission = Utils.findRequiredViewAsType(source, R.id.tv_return_commission, "field 'tv_return_commission'", TextView.class);
        activity.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
        activity.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        activity.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        activity.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        activity.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only references held by this binding are cleared. The listeners stay on the views, and
        // the activity keeps its fields.
        activity = null;
        viewPriceUp = null;
        viewRefund = null;
        viewRefundAccept = null;
        viewRefundRefuse = null;
    }
}
