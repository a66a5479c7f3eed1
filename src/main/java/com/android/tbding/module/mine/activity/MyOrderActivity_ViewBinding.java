/*
 * Binds MyOrderActivity's two order containers, the enterprise one and the certified-user one,
 * from a root view.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

public class MyOrderActivity_ViewBinding implements Unbinder {
    public MyOrderActivity target;

    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        target.ll_enterprice_user_container = Utils.findRequiredView(source, R.id.ll_enterprice_user_container, "field 'll_enterprice_user_container'");
        target.fl_certi_user_container = Utils.findRequiredView(source, R.id.fl_certi_user_container, "field 'fl_certi_user_container'");
    }

    @Override
    public void unbind() {
        // Only drops the reference to the target; the activity's view fields stay set, and calling
        // unbind again does not throw.
        target = null;
    }

}
