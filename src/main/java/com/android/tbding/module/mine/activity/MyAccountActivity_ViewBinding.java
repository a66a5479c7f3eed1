/*
 * Binds MyAccountActivity's two text fields and its confirm button from the given root view, and
 * routes confirm clicks to MyAccountConfirmClickListener. unbind clears those fields and the click
 * listener. The target can be unbound only once.
 */
package com.android.tbding.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.android.tbding.R;

import butterknife.internal.Utils;

import app.mine.callback.MyAccountConfirmClickListener;

public class MyAccountActivity_ViewBinding implements Unbinder {
    public MyAccountActivity target;
    public View sourceView;

    public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
        this.target = target;
        target.et_ailipay = Utils.findRequiredViewAsType(source, R.id.et_ailipay, "field 'et_ailipay'", EditText.class);
        target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
        // One lookup serves both the button field and its click handler. The message names both,
        // for the error raised when the view is missing.
        View viewSource = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onConfirm'");
        target.btn_confirm = Utils.castView(viewSource, R.id.btn_confirm, "field 'btn_confirm'", Button.class);

        // Kept so that unbind can detach the click listener.
        this.sourceView = viewSource;
        viewSource.setOnClickListener(new MyAccountConfirmClickListener(this, target));
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_ailipay = null;
        target.et_real_name = null;
        target.btn_confirm = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the released binding.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
