/*
 * Connects PersonalInfoActivity's view fields to a root view: each required view is looked up by
 * id and cast to its field type. The three clickable rows (head image, user name, signature) get
 * listener objects built with this binding and the target. Their description strings pair them
 * with onHeadImageClick, onClickUserName and onClickUserSign. The rows are kept here so unbind can
 * detach their listeners after clearing every view field on the activity.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.mine.callback.PersonalInfoHeadClick;
import app.mine.callback.PersonalInfoNameClick;
import app.mine.callback.PersonalInfoSignClick;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  public PersonalInfoActivity target;

  public View headImageView;

  public View userNameView;

  public View signView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.rl_head_image, "field 'rlHeadImage' and method 'onHeadImageClick'");
    target.rlHeadImage = Utils.castView(view, R.id.rl_head_image, "field 'rlHeadImage'", RelativeLayout.class);
    headImageView = view;
    view.setOnClickListener(new PersonalInfoHeadClick(this, target));
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName' and method 'onClickUserName'");
    target.rlUserName = Utils.castView(view, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    userNameView = view;
    view.setOnClickListener(new PersonalInfoNameClick(this, target));
    target.tv_user_name_value = Utils.findRequiredViewAsType(source, R.id.tv_user_name_value, "field 'tv_user_name_value'", TextView.class);
    target.tv_acct_value = Utils.findRequiredViewAsType(source, R.id.tv_acct_value, "field 'tv_acct_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'onClickUserSign'");
    // rl_sign is a plain View field, so no cast is needed.
    target.rl_sign = view;
    signView = view;
    view.setOnClickListener(new PersonalInfoSignClick(this, target));
    target.tv_sign_value = Utils.findRequiredViewAsType(source, R.id.tv_sign_value, "field 'tv_sign_value'", TextView.class);
    target.tv_bing_wechat_value = Utils.findRequiredViewAsType(source, R.id.tv_bing_wechat_value, "field 'tv_bing_wechat_value'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeadImage = null;
    target.ivHeadImage = null;
    target.rlUserName = null;
    target.tv_user_name_value = null;
    target.tv_acct_value = null;
    target.rl_sign = null;
    target.tv_sign_value = null;
    target.tv_bing_wechat_value = null;

    // Removing the listeners stops the rows from holding references to this binding and the
    // activity.
    headImageView.setOnClickListener(null);
    headImageView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
