/*
 * Lists coupons in a RecyclerView, binding each CouponDetailModel to a row that shows its type
 * name, value, validity span and a selection mark. Coupons with state 0 are dimmed and their row
 * is disabled. Other rows report their coupon id through CouponClickListener, but only when a
 * select listener was set before the holders were created. bind compares each row's id with the id
 * stored by setSelectedId, so a change in selection shows only after the rows rebind.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.Typed;
import app.mine.order.OrderStatus;

import com.android.tbding.R;
import com.android.tbding.module.mine.model.CouponDetailModel;

public class CouponAdapter extends BaseRecyclerAdapter<Typed> {

    public float commission = 0f;


    /**
     * Copied into each holder at creation, so setListener must be called before rows are created
     * for them to become clickable.
     */
    public OnCouponSelectListener listener;

    /**
     * Id of the coupon to show as selected; bind compares it case-insensitively with each coupon's
     * id.
     */
    public String couponId;


    public void setSelectedId(String couponId) {
        this.couponId = couponId;
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_coupon, parent, false);
        return new CouponViewHolder(view, listener);
    }


    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItemHolder(int pos, RecyclerView.ViewHolder holder) {

        CouponDetailModel model = (CouponDetailModel) getItem(pos);
        ((CouponViewHolder) holder).bind(model);
    }


    class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView styleView;
        public TextView deadlineView;
        public TextView priceView;
        public ImageView selIcon;
        public TextView ruleView;
        public View sectionView;

        public OnCouponSelectListener listener;

        public String boundId;


        public CouponViewHolder(View itemView, OnCouponSelectListener listener) {
            super(itemView);
            this.sectionView = itemView.findViewById(R.id.cl_coupon_section);
            this.styleView = itemView.findViewById(R.id.tv_coupon_style);
            this.deadlineView = itemView.findViewById(R.id.tv_coupon_deadline);
            this.priceView = itemView.findViewById(R.id.tv_coupon_price);
            this.selIcon = itemView.findViewById(R.id.iv_coupon_sel);
            this.ruleView = itemView.findViewById(R.id.tv_use_rule);
            if (listener != null) {
                this.listener = listener;
                // The click listener is attached only when a select listener exists; without one
                // the rows ignore clicks and the model's tag does not drive selIcon.
                itemView.findViewById(R.id.cl_coupon_section).setOnClickListener(new CouponClickListener(this, CouponAdapter.this));
            }
        }

        public void bind(CouponDetailModel model) {

            styleView.setText(String.valueOf(model.getTypeName()));

            String valueStr = OrderStatus.formatPriceText(String.valueOf(model.getValue()));

            priceView.setText(valueStr);

            String deadline = "有效期：";
            if (model.getCreateTime() != null && model.getExpireTime() != null) {
                // The label is followed by both formatted dates joined by " — "; if either date is
                // null, only the label is shown.
                deadline += OrderStatus.formatDate(model.getCreateTime()) + " — " + OrderStatus.formatDate(model.getExpireTime());
            }

            deadlineView.setText(deadline);

            if (listener != null) {
                selIcon.setVisibility(model.getSelTag());
            }
            // Opacity and enabled state are reset because holders are reused; a row last used for
            // a state 0 coupon would otherwise stay dimmed and disabled.
            styleView.setAlpha(1f);
            deadlineView.setAlpha(1f);
            ruleView.setAlpha(1f);
            sectionView.setEnabled(true);
            // 状态为 0 的券置灰且不可点击
            if (model.getType() == CouponDetailModel.DEDUCT_COUPON_TYPE) {
                // State 0 picks the "nok" background of the coupon's kind, halves the text alpha
                // and disables the section, so CouponClickListener no longer receives clicks.
                if (model.getState() == 0) {
                    sectionView.setBackgroundResource(R.drawable.bg_deduction_coupon_nok);
                    styleView.setAlpha(0.5f);
                    deadlineView.setAlpha(0.5f);
                    ruleView.setAlpha(0.5f);
                    sectionView.setEnabled(false);
                } else {
                    sectionView.setBackgroundResource(R.drawable.bg_deduction_coupon);
                }
            } else {
                if (model.getState() == 0) {
                    sectionView.setBackgroundResource(R.drawable.bg_general_coupon_nok);
                    styleView.setAlpha(0.5f);
                    deadlineView.setAlpha(0.5f);
                    ruleView.setAlpha(0.5f);
                    sectionView.setEnabled(false);
                } else {
                    sectionView.setBackgroundResource(R.drawable.bg_general_coupon);
                }
            }

            // Requires a non-null coupon id. A match also writes VISIBLE into the model's tag,
            // which the listener branch above reads on later binds of this model.
            if (model.getId().equalsIgnoreCase(CouponAdapter.getSelectedId(CouponAdapter.this))) {
                model.setSelTag(View.VISIBLE);
                selIcon.setVisibility(model.getSelTag());
            }

            boundId = model.getId();
        }
    }

    /**
     * Static accessor the holder uses to read the adapter's selected id.
     */
    public static String getSelectedId(CouponAdapter adapter) {
        return adapter.couponId;
    }


    public interface OnCouponSelectListener {

        /**
         * Receives the id of the clicked coupon; the adapter itself changes no selection state on
         * click.
         */
        void onCouponSelected(String couponId);
    }
}
