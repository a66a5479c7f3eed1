/*
 * Binds and releases the pay-result TextView of WXPayEntryActivity: the constructor finds
 * tv_pay_res in the given view and stores it on the target, and unbind clears it.
 */
package com.android.tbding.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

public class WXPayEntryActivity_ViewBinding implements Unbinder {

    public WXPayEntryActivity target;

    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the source view has no tv_pay_res or it is not a TextView.
        target.tv_pay_res = Utils.findRequiredViewAsType(source, R.id.tv_pay_res, "field 'tv_pay_res'", TextView.class);
    }

    // Releases the bound view and the target reference.
    @Override
    public void unbind() {
        WXPayEntryActivity target = this.target;
        // A second unbind finds target null and returns, so repeated calls do nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.tv_pay_res = null;
    }
}
