package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import d.a.Utils;

public class MyGradeActivity_ViewBinding implements Unbinder {

    public MyGradeActivity target;

    /**
     * Binds only the two text views; no click listeners are set.
     */
    public MyGradeActivity_ViewBinding(MyGradeActivity target, View source) {
        this.target = target;
        target.tv_points = Utils.b(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        target.tv_current_grade = Utils.b(source, R.id.tv_current_grade, "field 'tv_current_grade'", TextView.class);

    }


}
