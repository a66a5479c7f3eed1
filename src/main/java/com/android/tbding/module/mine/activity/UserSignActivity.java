/*
 * Edits the personal signature. onCreate reads the USER_SIGN extra, sets up the title bar,
 * attaches UserSignWatcher and only then prefills the field. Because of that order the watcher
 * also sees the change the prefill causes. Title-bar events go to UserSignEditCallback, and
 * getUserSign returns the value received from the intent rather than the current text.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.mine.callback.UserSignEditCallback;
import app.core.main.module.mine.callback.UserSignWatcher;

public class UserSignActivity extends BaseActivity {
    /**
     * Intent extra key carrying the current signature.
     */
    public static String EXTRA_USER_SIGN = "USER_SIGN";
    public String userSign;

    public EditText et_sign_desc;
    public TextView tv_left_nums;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden and the window resizes when it opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_user_sign);

        Intent intent = getIntent();
        // May be null when the caller passes no extra; initData handles that case.
        userSign = intent.getStringExtra(EXTRA_USER_SIGN);

        initView();

        addSignWatcher();

        initData();
    }

    public final void addSignWatcher()
    {
        et_sign_desc.addTextChangedListener(new UserSignWatcher(this));
    }

    public final void initView()
    {
        applyStatusBarPadding();

        setTitleText("个人签名");
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightText("确定");
        getTitleView().setListener(new UserSignEditCallback(this));
    }

    public final void initData()
    {
        // A null or empty signature leaves the field blank, so the watcher receives no change.
        if(this.userSign != null && !this.userSign.isEmpty()) {
            this.et_sign_desc.setText(this.userSign);
        }
    }

    public static String getUserSign(UserSignActivity that)
    {
        return that.userSign;
    }
}
