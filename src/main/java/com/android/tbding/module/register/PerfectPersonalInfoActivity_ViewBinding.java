/*
 * Binds PerfectPersonalInfoActivity's views from the inflated layout and attaches six click
 * listeners: avatar row, nickname row, password value text, skip button, commit button and
 * password row. Each clickable view is looked up once, cast into its activity field where one
 * exists, stored in a field of this binding and given its listener. unbind nulls the activity
 * fields, then detaches every listener through the stored views, and throws if it is called a
 * second time.
 */
package com.android.tbding.module.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

import app.register.listener.HeadImageClickListener;
import app.register.listener.UserNameClick;
import app.register.listener.SetPasswd2Click;
import app.register.listener.SkipClick;
import app.register.listener.CommitClick;
import app.register.listener.SetPasswdClick;

public class PerfectPersonalInfoActivity_ViewBinding implements Unbinder{

    public PerfectPersonalInfoActivity target;
    /**
     * Each of these six fields holds a view that received a click listener, so unbind can remove
     * it after the activity fields are cleared.
     */
    public View headImageView;
    public View userNameView;
    public View passwdView;
    public View skipView;
    public View commitView;
    public View passwdRowView;

    public PerfectPersonalInfoActivity_ViewBinding(PerfectPersonalInfoActivity target, View source) {
        this.target = target;

        // The description string names the field and the handler method, and appears in the
        // exception if the view is missing.
        View headImage =  Utils.findRequiredView(source, R.id.rl_head_image, "field 'rlHeadImage' and method 'onHeadImageClick'");
        target.rlHeadImage = Utils.castView(headImage, R.id.rl_head_image, "field 'rlHeadImage'", RelativeLayout.class);
        headImageView = headImage;
        headImage.setOnClickListener(new HeadImageClickListener(this, target));

        // Display only; clicks are taken by the surrounding rl_head_image row.
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);

        View userName = Utils.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName' and method 'onClickUserName'");
        target.rlUserName = Utils.castView(userName, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
        userNameView = userName;
        userName.setOnClickListener(new UserNameClick(this, target));

        target.tv_user_name_value = Utils.findRequiredViewAsType(source, R.id.tv_user_name_value, "field 'tv_user_name_value'", TextView.class);
        target.tv_acct_value = Utils.findRequiredViewAsType(source, R.id.tv_acct_value, "field 'tv_acct_value'", TextView.class);

        // The password value text is clickable itself and gets SetPasswd2Click, separate from the
        // row listener bound at the end.
        View passwdValue = Utils.findRequiredView(source, R.id.tv_passwd_value, "field 'tv_passwd_value' and method 'onClickSetPasswd2'");
        target.tv_passwd_value = Utils.castView(passwdValue, R.id.tv_passwd_value, "field 'tv_passwd_value'", TextView.class);
        this.passwdView = passwdValue;
        passwdValue.setOnClickListener(new SetPasswd2Click(this, target));

        View skip = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClickBtnSkip'");
        target.btn_skip = Utils.castView(skip, R.id.btn_skip, "field 'btn_skip'", Button.class);
        skipView = skip;
        skip.setOnClickListener(new SkipClick(this, target));

        View commit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickBtnCommit'");
        target.btn_commit = Utils.castView(commit, R.id.btn_commit, "field 'btn_commit'", Button.class);
        commitView = commit;
        commit.setOnClickListener(new CommitClick(this, target));

        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);

        // This row has no activity field; its description names only the method, and the view is
        // kept just for its listener.
        View passwdRow = Utils.findRequiredView(source, R.id.rl_passwd, "method 'onClickSetPasswd'");
        passwdRowView = passwdRow;
        // The listeners receive both this binding and the activity.
        passwdRow.setOnClickListener(new SetPasswdClick(this, target));
    }

    @Override
    public void unbind() {
        PerfectPersonalInfoActivity target = this.target;
        // A repeated unbind throws here, because target was nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlHeadImage = null;
        target.ivHeadImage = null;

        target.rlUserName = null;
        target.tv_user_name_value = null;
        target.tv_acct_value = null;
        target.tv_passwd_value = null;
        target.btn_skip = null;
        target.btn_commit = null;
        target.progress_circular = null;

        // Listeners are removed through the views stored by this binding, since the matching
        // activity fields were nulled above and the password row never had one.
        headImageView.setOnClickListener(null);
        headImageView = null;

        userNameView.setOnClickListener(null);
        userNameView = null;

        passwdView.setOnClickListener(null);
        passwdView = null;

        skipView.setOnClickListener(null);
        skipView = null;

        commitView.setOnClickListener(null);
        commitView = null;

        passwdRowView.setOnClickListener(null);
        passwdRowView = null;
    }

}
