package com.android.tbding.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

/**
 * Binds EmptyFragment's image and text views by id from the inflated view and sets them back to
 * null on unbind. The constructor fails if either view is missing or of the wrong type, and a
 * second unbind throws IllegalStateException.
 */
public class EmptyFragment_ViewBinding implements Unbinder {
    public EmptyFragment target;

    public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
        this.target = target;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.tvContent = null;
    }
}
