/*
 * Binds one VIP package row. bindModel writes the name, price and saving text, then sets the
 * background, text colors and arrow visibility from the model's selected flag. bindWithListener
 * runs bindModel and then attaches a VipClickListener built from this holder, the callback and the
 * model, so a click reports the model from the latest bind.
 */
package app.mine.vip;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tbding.R;
import com.android.tbding.module.mine.model.VipListModel;


public final class VipViewHolder extends RecyclerView.ViewHolder {
    public VipViewHolder(View view) {
        super(view);

    }

    public final void bindModel(VipListModel vipModel) {
        final View itemView = VipViewHolder.this.itemView;
        // Views are found with findViewById on every bind, and nothing is cached in the holder.
        TextView tv_package_type = (TextView)itemView.findViewById(R.id.tv_package_type);
        tv_package_type.setText(vipModel.getVipName());
        TextView tv_price = (TextView)itemView.findViewById(R.id.tv_price);
        Double price = vipModel.getPrice();
        // A null price shows empty text; otherwise Double's string form is shown, e.g. 30.0
        // displays as "30.0", not "30".
        tv_price.setText(( price != null ? String.valueOf(price) : "") );
        TextView tv_package_discount = (TextView)itemView.findViewById(R.id.tv_package_discount);
        // The saving amount is concatenated as returned, e.g. 15 gives "可节约15元".
        tv_package_discount.setText("可节约" + vipModel.getSaveAmount() + "元");
        // Both branches set the same five properties (background, three text colors and arrow
        // visibility), so a recycled holder never keeps the previous row's look.
        if (vipModel.getSelected()) {
            View view_content = itemView.findViewById(R.id.view_content);
            Drawable selectedBackground = ContextCompat.getDrawable(itemView.getContext(), R.drawable.solid_vip_package_select);
            view_content.setBackground(selectedBackground);
            ((TextView)itemView.findViewById(R.id.tv_package_type)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._9C3304));
            ((TextView)itemView.findViewById(R.id.tv_price)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._9C3304));
            ((TextView)itemView.findViewById(R.id.tv_dollar)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._9C3304));
            // The arrow is visible only for the selected package and is GONE otherwise, so it
            // takes no layout space on unselected rows.
            ImageView iv_select_arrow1 = (ImageView)itemView.findViewById(R.id.iv_select_arrow);
            iv_select_arrow1.setVisibility(View.VISIBLE);
        } else {
            View view_content = itemView.findViewById(R.id.view_content);
            Drawable normalBackground = ContextCompat.getDrawable(itemView.getContext(), R.drawable.solid_vip_package_normal);
            view_content.setBackground(normalBackground);
            ((TextView)itemView.findViewById(R.id.tv_package_type)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._454545));
            ((TextView)itemView.findViewById(R.id.tv_price)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._EFA151));
            ((TextView)itemView.findViewById(R.id.tv_dollar)).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._EFA151));
            ImageView iv_select_arrow2 = (ImageView)itemView.findViewById(R.id.iv_select_arrow);
            iv_select_arrow2.setVisibility(View.GONE);
        }

    }

    /**
     * Must be called on every bind: each call replaces the earlier click listener, so the click
     * reports the current model rather than one from an earlier bind.
     */
    public final void bindWithListener(VipListModel model, VipItemClickCallback listener) {
        this.bindModel(model);
        VipViewHolder.this.itemView.setOnClickListener(new VipClickListener(VipViewHolder.this, listener, model));

    }

}
