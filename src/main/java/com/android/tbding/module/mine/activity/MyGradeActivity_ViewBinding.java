/*
 * Binds MyGradeActivity's points and grade text views from a root view, and clears them on unbind.
 * A second unbind throws.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

public class MyGradeActivity_ViewBinding implements Unbinder {

    public MyGradeActivity target;

    public MyGradeActivity_ViewBinding(MyGradeActivity target, View source) {
        this.target = target;
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        target.tv_current_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_grade, "field 'tv_current_grade'", TextView.class);

    }

    @Override
    public void unbind() {
        MyGradeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_points = null;
        target.tv_current_grade = null;
    }
}
