/*
 * Forwards a coupon row click to the adapter's select listener, passing the id of the coupon now
 * at that row's position.
 */
package app.home.adapter;

import android.view.View;

import com.android.tbding.module.mine.model.CouponDetailModel;

/**
 * 功 能：优惠券点击监听器
 */
public class CouponClickListener implements View.OnClickListener {

    public final CouponAdapter.CouponViewHolder holder;

    public final CouponAdapter adapter;


    public CouponClickListener(CouponAdapter.CouponViewHolder holder, CouponAdapter adapter) {

        this.holder = holder;

        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {

        CouponAdapter.CouponViewHolder holder = this.holder;

        if (holder.listener != null) {

            // The item is looked up by the holder's adapter position at click time, so a recycled
            // holder reports the coupon it currently shows.
            String couponId = ((CouponDetailModel) adapter.getItem(holder.getAdapterPosition())).getId();

            this.holder.listener.onCouponSelected(couponId);
        }
    }
}
