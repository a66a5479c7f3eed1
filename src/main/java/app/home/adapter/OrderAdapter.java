/*
 * Lists orders in a RecyclerView; each row binds an OrderDetailModel and shows its number,
 * product, prices, status and the action buttons that fit its state. Which status text and button
 * map apply depends on the logged-in user's type and, for type 3, on whether the row title matches
 * one of MyOrderActivity.TITLES. Each button gets a listener from this package when the holder is
 * created. Most listeners forward the position and clicked view to OnOrderActionListener, while
 * cancel and delete first show a ConfirmDialog on the adapter's FragmentManager. setActionListener
 * must be called before rows are created, because each holder copies the listener once.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AccountUtils;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.Typed;
import app.mine.order.OrderStatus;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.model.OrderDetailModel;

import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter<Typed> {

    /**
     * Fragment tag used when the cancel and delete dialogs are shown.
     */
    public static String TAG = "o";

    /**
     * FragmentManager that the cancel and delete listeners use to show their confirmation dialogs.
     */
    public androidx.fragment.app.FragmentManager actionCallback;

    /**
     * Handed to each holder in createItemHolder; holders that already exist keep the value they
     * received.
     */
    public OnOrderActionListener listener;

    public OrderAdapter(androidx.fragment.app.FragmentManager actionCallback) {
        super();
        this.actionCallback = actionCallback;
    }

    /**
     * Static accessor the click listeners use to reach the FragmentManager through a holder's
     * adapter.
     */
    public static androidx.fragment.app.FragmentManager getActionCallback(OrderAdapter adapter) {
        return adapter.actionCallback;
    }

    public void setActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_order, parent, false);

        OrderViewHolder holder = new OrderViewHolder(view, this);

        // Copied once per holder, so a listener set later reaches only holders created after it.
        holder.actionListener = listener;

        return holder;
    }


    @Override
    public void bindItemHolder(int pos, RecyclerView.ViewHolder holder) {
        OrderDetailModel orderDetail = (OrderDetailModel) getItem(pos);

        ((OrderViewHolder) holder).bind(orderDetail);
    }


    /**
     * A static nested class, so it keeps its adapter in an explicit field rather than as an outer
     * instance.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNoView;
        public TextView statusView;
        public ConstraintLayout detailView;
        public ImageView picView;
        public TextView titleView;
        public TextView timeView;
        public TextView priceView;
        public TextView returnView;
        public TextView serviceFeeView;


        public Button deleteButton;
        public Button cancelButton;
        public Button refuseButton;
        public Button confirmButton;
        public Button priceAcceptButton;
        public Button receiptButton;
        public Button priceRefuseButton;
        public Button toPayButton;
        public Button commentButton;
        public Button refundButton;
        public Button refundRefuseButton;
        public Button refundAcceptButton;
        public Button priceUpButton;

        /**
         * The forwarding listeners read this at click time; when it is null, their clicks do
         * nothing.
         */
        public OnOrderActionListener actionListener;

        // 所属适配器
        final OrderAdapter orderAdapter;

        /**
         * Kept so that a status result arriving after the bind can redraw the row with the same
         * title.
         */
        public String title;

        // The order bound to this row; status results are saved on it.
        public OrderDetailModel model;


        /**
         * Views are looked up and listeners attached once here, so bind only updates content.
         */
        public OrderViewHolder(View itemView, OrderAdapter orderAdapter) {
            super(itemView);
            this.orderAdapter = orderAdapter;

            orderNoView = itemView.findViewById(R.id.tv_order_no);
            statusView = itemView.findViewById(R.id.tv_order_status);
            detailView = itemView.findViewById(R.id.cl_order_detail);
            picView = itemView.findViewById(R.id.iv_order_pic);
            titleView = itemView.findViewById(R.id.tv_order_title);
            timeView = itemView.findViewById(R.id.tv_order_time);
            priceView = itemView.findViewById(R.id.tv_order_price);
            returnView = itemView.findViewById(R.id.tv_return);
            serviceFeeView = itemView.findViewById(R.id.tv_service_fee);

            deleteButton = itemView.findViewById(R.id.btn_order_del);
            cancelButton = itemView.findViewById(R.id.btn_order_cancel);
            refuseButton = itemView.findViewById(R.id.btn_order_refuse);
            confirmButton = itemView.findViewById(R.id.btn_order_confirm);
            priceAcceptButton = itemView.findViewById(R.id.btn_price_accept);
            receiptButton = itemView.findViewById(R.id.btn_order_receipt);
            priceRefuseButton = itemView.findViewById(R.id.btn_price_refuse);
            toPayButton = itemView.findViewById(R.id.btn_order_to_pay);
            commentButton = itemView.findViewById(R.id.btn_comment);
            refundButton = itemView.findViewById(R.id.btn_refund);
            refundAcceptButton = itemView.findViewById(R.id.btn_refund_accept);
            refundRefuseButton = itemView.findViewById(R.id.btn_refund_refuse);
            priceUpButton = itemView.findViewById(R.id.btn_price_up);

            // Each listener keeps this holder and reads its position or model when clicked, so the
            // listeners stay valid after rebinding.
            bindListeners();
        }


        public void bind(OrderDetailModel model) {

            this.title = model.getTitle();
            this.model = model;

            // The cancel flow reads the order id back from this text, so it must hold the model
            // id.
            orderNoView.setText(model.getId());

            // Runs before the comment check below, which can only hide a button that this call
            // made visible.
            updateStatus(model.getTitle(), model.getState());

            if (model.getProduct() != null) {
                titleView.setText(model.getProduct().getName());
                timeView.setText(model.getCreateTime());
                priceView.setText(OrderStatus.formatPrice(model.getValue()));
                returnView.setText(OrderStatus.formatPrice(model.getCommission()));
                serviceFeeView.setText(OrderStatus.formatServiceFee(model.getServiceCharge()));

                if (model.getProduct().getPicUrl() != null) {
                    com.bumptech.glide.Glide.with(TbdApplication.getInstance()).load(model.getProduct().getPicUrl()).into(picView);
                }
            }

            // An order that is already commented never shows the comment button, whatever the
            // state map lists.
            if (model.getIsCommented() == 1) {
                if (commentButton.getVisibility() == View.VISIBLE) {
                    commentButton.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Static entry used by the status callbacks to save the state a request returned on the
         * row's order and redraw the row.
         */
        public static void updateStatusOf(OrderViewHolder holder, String title, int state) {

            // Requires a row that has been bound. The state is saved on the model first, so a
            // later rebind also shows the new state.
            holder.model.setState(state);
            holder.updateStatus(title, state);
        }


        /**
         * Needs a logged-in user from AccountUtils. Types 2 and 4 get the status text and primary
         * buttons. Type 3 gets the same for TITLES[0], or the status description and secondary
         * buttons for TITLES[1], and needs a non-null title. Any other type or title leaves the
         * text and buttons as they were.
         */
        public final void updateStatus(String title, int state) {

            UserInfo userInfo = AccountUtils.getUserInfo();

            int userType = userInfo.getType();

            switch (userType) {
                case 2:
                case 4:
                    statusView.setText(OrderStatus.getStatusText(state));
                    showButtonsForState(state);
                    return;
                case 3:
                    if (title.equalsIgnoreCase(MyOrderActivity.TITLES[0])) {
                        statusView.setText(OrderStatus.getStatusText(state));
                        showButtonsForState(state);
                        return;
                    }

                    if (title.equalsIgnoreCase(MyOrderActivity.TITLES[1])) {
                        statusView.setText(OrderStatus.getStatusDescription(state));
                        showButtonsForStatus(state);
                        return;
                    }
            }
        }


        // 按 primaryButtons 显示该状态下的按钮
        public final void showButtonsForState(int state) {

            // All 13 buttons are hidden first because holders are reused; a button left visible by
            // the previous order would otherwise stay on.
            deleteButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            refuseButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            priceAcceptButton.setVisibility(View.GONE);
            receiptButton.setVisibility(View.GONE);
            priceRefuseButton.setVisibility(View.GONE);
            toPayButton.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
            refundButton.setVisibility(View.GONE);
            refundRefuseButton.setVisibility(View.GONE);
            refundAcceptButton.setVisibility(View.GONE);
            priceUpButton.setVisibility(View.GONE);

            // The map lists view ids per state. For example, a list holding R.id.btn_order_cancel
            // and R.id.btn_order_del makes only those two buttons visible. A state missing from
            // the map leaves every button hidden.
            List<Integer> btnList = OrderStatus.primaryButtons.get(state);

            if (btnList != null) {
                for (Integer btnId : btnList) {
                    Button button = itemView.findViewById(btnId);
                    // Ids that are not found in this row are skipped.
                    if (button == null) {
                        continue;
                    }
                    button.setVisibility(View.VISIBLE);
                }
            }

        }


        // 按 secondaryButtons 显示该状态下的按钮
        public final void showButtonsForStatus(int state) {

            // Uses the same hide-first reset as showButtonsForState, but the visible set comes
            // from secondaryButtons.
            deleteButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            refuseButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            priceAcceptButton.setVisibility(View.GONE);
            receiptButton.setVisibility(View.GONE);
            priceRefuseButton.setVisibility(View.GONE);
            toPayButton.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
            refundButton.setVisibility(View.GONE);
            refundRefuseButton.setVisibility(View.GONE);
            refundAcceptButton.setVisibility(View.GONE);
            priceUpButton.setVisibility(View.GONE);

            List<Integer> btnList = OrderStatus.secondaryButtons.get(state);

            if (btnList != null) {
                for (Integer btnId : btnList) {
                    Button button = itemView.findViewById(btnId);
                    if (button == null) {
                        continue;
                    }
                    button.setVisibility(View.VISIBLE);
                }
            }
        }


        /**
         * Called once from the constructor. toPay and priceUp share ItemClickListener. The
         * forwarding listeners here pass the clicked view to OnOrderActionListener, so a receiver
         * can tell buttons apart by the view.
         */
        public final void bindListeners() {

            detailView.setOnClickListener(new OrderItemClickListener(this));
            deleteButton.setOnClickListener(new DeleteOrderClickListener(this));
            cancelButton.setOnClickListener(new CancelOrderClickListener(this));
            refuseButton.setOnClickListener(new RefuseOrderClickListener(this));
            confirmButton.setOnClickListener(new ConfirmOrderClickListener(this));
            priceAcceptButton.setOnClickListener(new AcceptOrderClickListener(this));
            priceRefuseButton.setOnClickListener(new RejectOrderClickListener(this));
            receiptButton.setOnClickListener(new ReceiveOrderClickListener(this));
            toPayButton.setOnClickListener(new ItemClickListener(this));
            commentButton.setOnClickListener(new OrderCommentClickListener(this));
            refundButton.setOnClickListener(new OrderRefundClickListener(this));
            refundRefuseButton.setOnClickListener(new OrderRefundRefuseClickListener(this));
            refundAcceptButton.setOnClickListener(new OrderRefundAcceptClickListener(this));
            priceUpButton.setOnClickListener(new ItemClickListener(this));
        }

    }


    /**
     * Receives the row's adapter position, read at click or confirm time, and the view that was
     * clicked.
     */
    public interface OnOrderActionListener {
        void onOrderAction(int pos, View view);
    }
}
