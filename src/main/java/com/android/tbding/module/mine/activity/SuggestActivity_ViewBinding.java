/*
 * Binds SuggestActivity's public widget fields to views in a layout root, in the Butter Knife
 * style. The constructor looks up each id in the source view and assigns the widget to the
 * matching field, and unbind later clears all of those fields. Each lookup goes through
 * findRequiredViewAsType, which throws if the id is missing or the view has a different type. The
 * quoted field names only feed that error message.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

public class SuggestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  public SuggestActivity activity;

  /**
   * All eleven widgets must exist in the source layout, or construction fails at the first missing
   * one.
   */
  public SuggestActivity_ViewBinding(SuggestActivity activity, View source) {
    this.activity = activity;

    activity.tv_base_appeal = Utils.findRequiredViewAsType(source, R.id.tv_base_appeal, "field 'tv_base_appeal'", TextView.class);
    activity.tv_system_improve = Utils.findRequiredViewAsType(source, R.id.tv_system_improve, "field 'tv_system_improve'", TextView.class);
    activity.tv_order_flow = Utils.findRequiredViewAsType(source, R.id.tv_order_flow, "field 'tv_order_flow'", TextView.class);
    activity.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);

    activity.tv_sel_suggest_style = Utils.findRequiredViewAsType(source, R.id.tv_sel_suggest_style, "field 'tv_sel_suggest_style'", TextView.class);

    activity.et_suggest_title = Utils.findRequiredViewAsType(source, R.id.et_suggest_title, "field 'et_suggest_title'", EditText.class);
    activity.et_suggest_desc = Utils.findRequiredViewAsType(source, R.id.et_suggest_desc, "field 'et_suggest_desc'", EditText.class);
    activity.tv_desc_left_nums = Utils.findRequiredViewAsType(source, R.id.tv_desc_left_nums, "field 'tv_desc_left_nums'", TextView.class);

    activity.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);

    activity.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);

    activity.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }



  @Override
  public void unbind() {
    SuggestActivity target = activity;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before the fields, so the cleared state is recorded before
    // the widget fields are reset.
    activity = null;

    // Every field assigned in the constructor is reset, so after this the activity holds no widget
    // references.
    target.tv_base_appeal = null;
    target.tv_system_improve = null;
    target.tv_order_flow = null;
    target.tv_other = null;

    target.tv_sel_suggest_style = null;

    target.et_suggest_title = null;
    target.et_suggest_desc = null;
    target.tv_desc_left_nums = null;

    target.et_contact = null;

    target.btn_commit = null;

    target.progress_circular = null;
  }
}
