/*
 * Shows the signed-in user's points and credit level in a full-screen layout. The title divider
 * and title container are both made transparent. The two text views must already be bound when
 * initViews runs, and getUserInfo() is assumed to return a user.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.module.login.model.UserInfo;

import app.lifecycle.BaseActivity;
import app.mine.callback.MyGradeListener;
import app.common.util.AccountUtils;

/**
 * 描述:我的等级
 */

public class MyGradeActivity extends BaseActivity {

    public TextView tv_points;
    public TextView tv_current_grade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFullScreenLayout(R.layout.activity_my_grade);
        setTitleDividerColor(ContextCompat.getColor(this, R.color.transparent));
        initViews();
    }

    public void initViews() {
        setTitle(R.string.my_rank);
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleContainerColor(ContextCompat.getColor(this, R.color.transparent));
        getTitleView().setListener(new MyGradeListener(this));


        UserInfo info = AccountUtils.getUserInfo();

        // Appends a fixed suffix to the raw points number, for example 120 becomes "120积分".
        tv_points.setText(info.getPoints() + "积分");

        String currentGrade = "当前等级 " + info.getCreditLevel() + " 级";
        tv_current_grade.setText(currentGrade);
    }
}
