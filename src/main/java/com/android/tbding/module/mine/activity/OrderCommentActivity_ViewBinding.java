/*
 * Assigns the six product and comment views of OrderCommentActivity from a source view, looking
 * each one up by id. Every lookup goes through butterknife's findRequiredViewAsType, which throws
 * when the id is missing or the view has another type; the quoted field name appears in that
 * error. unbind drops only the binding's own reference to the activity, and the activity's view
 * fields keep their values.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;
import com.google.android.flexbox.FlexboxLayout;

public class OrderCommentActivity_ViewBinding implements Unbinder {
    public OrderCommentActivity activity;

    public OrderCommentActivity_ViewBinding(OrderCommentActivity activity, View source) {
        this.activity = activity;
        activity.iv_prod_pic = Utils.findRequiredViewAsType(source, R.id.iv_prod_pic, "field 'iv_prod_pic'", ImageView.class);
        activity.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
        activity.fb_prod_tag = Utils.findRequiredViewAsType(source, R.id.fb_prod_tag, "field 'fb_prod_tag'", FlexboxLayout.class);
        activity.tv_prod_type = Utils.findRequiredViewAsType(source, R.id.tv_prod_type, "field 'tv_prod_type'", TextView.class);
        activity.et_comment_desc = Utils.findRequiredViewAsType(source, R.id.et_comment_desc, "field 'et_comment_desc'", EditText.class);
        activity.tv_comment_nums = Utils.findRequiredViewAsType(source, R.id.tv_comment_nums, "field 'tv_comment_nums'", TextView.class);
    }

    @Override
    public void unbind() {
        activity = null;
    }
}
