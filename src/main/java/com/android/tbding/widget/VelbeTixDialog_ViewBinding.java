/*
 * Fills VelbeTixDialog's view fields from the inflated layout and wires the quit and refresh icons
 * to click actions that receive both this binding and the dialog. The two clickable views are kept
 * so unbind can detach their listeners. unbind clears every field it set and drops the target.
 */
package com.android.tbding.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tbding.R;

import app.velbetix.DragQuitClickAction;
import app.velbetix.DragRefreshClickAction;

public class VelbeTixDialog_ViewBinding implements Unbinder {
    public VelbeTixDialog target;

    public View imgQuitView;
    public View imgRefreshView;

    public VelbeTixDialog_ViewBinding(VelbeTixDialog target, View source) {
        this.target = target;

        // The required lookup fails with an exception naming this description string if the id is
        // missing or the view has the wrong type.
        target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
        // The view is found once, then cast for the field and reused for the click listener.
        View imgQuitView = Utils.findRequiredView(source, R.id.imgQuit, "field 'imgQuit' and method 'onQuit'");
        target.imgQuit = Utils.castView(imgQuitView, R.id.imgQuit, "field 'imgQuit'", ImageView.class);
        this.imgQuitView = imgQuitView;
        imgQuitView.setOnClickListener(new DragQuitClickAction(this, target));
        View imgRefreshView = Utils.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onRefresh'");
        target.imgRefresh = Utils.castView(imgRefreshView, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
        this.imgRefreshView = imgRefreshView;
        imgRefreshView.setOnClickListener(new DragRefreshClickAction(this, target));
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.drag_tv_tips2, "field 'tvTips2'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.drag_tv_tips, "field 'tvTips'", DiyStyleTextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind returns here, because the first one cleared target.
        if (target == null) {
            return;
        }
        target.mSwipeCaptchaView = null;
        target.mSeekBar = null;
        target.imgQuit = null;
        target.imgRefresh = null;
        target.tvTips2 = null;
        target.tvTips = null;
        target = null;

        // Listeners are removed so the views no longer hold click actions that reference the
        // dialog.
        imgQuitView.setOnClickListener(null);
        imgQuitView = null;
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;
    }
}
