/*
 * Edits the user name. The current name arrives in the USER_NAME extra, is stored in userName and
 * prefills the edit field. The title bar has a back icon and confirm text, with its events going
 * to UserNameEditCallback, and UserNameWatcher observes edits. getUserName returns the value
 * received from the intent, not the current field text.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.mine.callback.UserNameEditCallback;
import app.core.main.module.mine.callback.UserNameWatcher;

public class UserNameActivity extends BaseActivity {
    /**
     * Intent extra key callers use to pass the current name in.
     */
    public static String EXTRA_USER_NAME = "USER_NAME";
    public TextView tvTextView;
    public EditText etUserName;

    /**
     * Set only from the intent in onCreate and never changed afterwards in this class.
     */
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        initViews();
        // Listeners are attached before the prefill below, so UserNameWatcher also receives the
        // change caused by setText.
        bindListeners();

        Intent intent = getIntent();
        userName = intent.getStringExtra(EXTRA_USER_NAME);
        // A null or empty extra leaves the field blank.
        if (userName != null && !userName.isEmpty()) {
            etUserName.setText(userName);
        }
    }

    public void initViews() {
        setTitle(R.string.user_name);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new UserNameEditCallback(this));

        setTitleRightTextRes(R.string.confirm);
    }

    public void bindListeners() {
        etUserName.addTextChangedListener(new UserNameWatcher(this));
    }

    public static String getUserName(UserNameActivity that)
    {
        return that.userName;
    }
}
