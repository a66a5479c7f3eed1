/*
 * Fills the complaint screen's view fields from an inflated layout and clears them again on
 * unbind.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;
import com.android.tbding.module.social.view.SocialPosterView;

import butterknife.internal.Utils;

public class ComplainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null after unbind.
     */
    public ComplainActivity target;

    /**
     * Each lookup finds a view by id and casts it to the field's type. The quoted field name is
     * only used in the error raised when a view is missing or has the wrong type.
     */
    public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
        this.target = target;

        target.iv_add_img = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
        target.poster_view = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'poster_view'", SocialPosterView.class);
        target.tv_deal_complain = Utils.findRequiredViewAsType(source, R.id.tv_deal_complain, "field 'tv_deal_complain'", TextView.class);
        target.tv_product_complain = Utils.findRequiredViewAsType(source, R.id.tv_product_complain, "field 'tv_product_complain'", TextView.class);
        target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        target.tv_sel_prod_style = Utils.findRequiredViewAsType(source, R.id.tv_sel_prod_style, "field 'tv_sel_prod_style'", TextView.class);
        target.et_complain_title = Utils.findRequiredViewAsType(source, R.id.et_complain_title, "field 'et_complain_title'", EditText.class);
        target.et_complain_desc = Utils.findRequiredViewAsType(source, R.id.et_complain_desc, "field 'et_complain_desc'", EditText.class);
        target.tv_desc_left_nums = Utils.findRequiredViewAsType(source, R.id.tv_desc_left_nums, "field 'tv_desc_left_nums'", TextView.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ComplainActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind call fails at the
        // check above.
        this.target = null;

        target.iv_add_img = null;
        target.poster_view = null;
        target.tv_deal_complain = null;
        target.tv_product_complain = null;
        target.tv_other = null;
        target.tv_sel_prod_style = null;
        target.et_complain_title = null;
        target.et_complain_desc = null;
        target.tv_desc_left_nums = null;
        target.et_contact = null;
        target.btn_commit = null;
        target.progress_circular = null;
    }
}
