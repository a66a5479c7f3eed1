/*
 * Binds MySettingsActivity's views and clicks from the inflated layout. The constructor looks each
 * view up by id, writes six view fields straight into the activity, and attaches a click listener
 * to the update, change-password, complain, suggest, logout and contact-us views; each listener
 * gets both this binding and the target so it can call the matching activity method. The clickable
 * views are also kept in fields here.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.mine.callback.MySettingsChangePasswordClickListener;
import app.mine.callback.MySettingsComplainClickListener;
import app.mine.callback.MySettingsContactUsClickListener;
import app.mine.callback.MySettingsLogoutClickListener;
import app.mine.callback.MySettingsSuggestClickListener;
import app.mine.callback.MySettingsUpdateClickListener;

public class MySettingsActivity_ViewBinding implements Unbinder {

    public MySettingsActivity target;

    public View updateAdvanceView;
    public View changePasswdView;
    public View suggestView;
    public View complainView;
    public View logoutView;
    public View contactUsView;

    /**
     * ButterKnife's findRequiredView and findRequiredViewAsType throw when the id is missing or
     * has the wrong type, and the description string goes into that error.
     */
    public MySettingsActivity_ViewBinding(MySettingsActivity target, View view) {
        this.target = target;
        target.iv_smz_nok = Utils.findRequiredViewAsType(view, R.id.iv_smz_nok, "field 'iv_smz_nok'", ImageView.class);
        target.iv_smz_ok = Utils.findRequiredViewAsType(view, R.id.iv_smz_ok, "field 'iv_smz_ok'", ImageView.class);
        target.tv_examine_status = Utils.findRequiredViewAsType(view, R.id.tv_examine_status, "field 'tv_examine_status'", TextView.class);
        target.tv_examine_failed_cause = Utils.findRequiredViewAsType(view, R.id.tv_examine_failed_cause, "field 'tv_examine_failed_cause'", TextView.class);
        target.tv_smz = Utils.findRequiredViewAsType(view, R.id.tv_smz, "field 'tv_smz'", TextView.class);
        // tv_update_advance is both a field and a click source, so it is looked up once, cast into
        // the field, and then given MySettingsUpdateClickListener.
        View view1 = Utils.findRequiredView(view, R.id.tv_update_advance, "field 'tv_update_advance' and method 'onClickUpdateEnter'");
        target.tv_update_advance = Utils.castView(view1, R.id.tv_update_advance, "field 'tv_update_advance'", TextView.class);
        updateAdvanceView = view1;
        view1.setOnClickListener(new MySettingsUpdateClickListener(this, target));
        // separator_1 is kept as a plain View because refreshVerifyViews only changes its
        // visibility.
        target.separator_1 = Utils.findRequiredView(view, R.id.separator_1, "field 'separator_1'");
        changePasswdView = Utils.findRequiredView(view, R.id.tv_change_passwd, "method 'onClickChangePasswd'");
        changePasswdView.setOnClickListener(new MySettingsChangePasswordClickListener(this, target));
        complainView = Utils.findRequiredView(view, R.id.tv_complain, "method 'onClickComplain'");
        complainView.setOnClickListener(new MySettingsComplainClickListener(this, target));
        suggestView = Utils.findRequiredView(view, R.id.tv_suggest, "method 'onClickSuggest'");
        suggestView.setOnClickListener(new MySettingsSuggestClickListener(this, target));
        logoutView = Utils.findRequiredView(view, R.id.btn_logout, "method 'onClickLogout'");
        logoutView.setOnClickListener(new MySettingsLogoutClickListener(this, target));
        contactUsView = Utils.findRequiredView(view, R.id.tv_contact_us, "method 'onContactUs'");
        contactUsView.setOnClickListener(new MySettingsContactUsClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
