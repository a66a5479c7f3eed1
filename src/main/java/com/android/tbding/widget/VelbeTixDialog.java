/*
 * A slide-to-verify dialog built on a swipe captcha view and a seek bar. onCreate inflates the
 * layout and lets ButterKnife fill the view fields through VelbeTixDialog_ViewBinding. It then
 * picks a random picture, resets the drag state and attaches the captcha and seek-bar listeners,
 * passing this dialog to each. resetDrag returns the seek bar to 0, enabled, with the sliding hint
 * hidden and the secondary hint shown. The quit and refresh clicks arrive through the binding's
 * click actions. VerifyListener reports start, cancel, success and failure to the caller.
 */
package com.android.tbding.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tbding.R;

import app.velbetix.DragAnimationEndListener;
import app.velbetix.DragSeekBarListener;
import app.velbetix.VelbeTixSwipeListener;

import java.util.Random;

/**
 * 滑动验证码
 */
public class VelbeTixDialog extends Dialog {
    public static String TAG = "VelbeTixDialog";

    /**
     * Duration in milliseconds for both the slide and the fade animations.
     */
    final public int animationDuration = 333;
    public SwipeCaptchaView mSwipeCaptchaView;
    public SeekBar mSeekBar;
    public ImageView imgQuit;
    public ImageView imgRefresh;
    public TextView tvTips2;
    public DiyStyleTextView tvTips;
    public boolean verified = false;

    /**
     * UI Cancel 通知监听
     */
    public interface VerifyListener {
        void onStart();

        void onCancel();

        void onSuccess();

        /**
         * A slide that missed; the captcha is already reset for another try.
         */
        default void onFailure() {
        }
    }

    /**
     * Must be set before the quit button is used, because onQuit calls it without a null check.
     */
    public VerifyListener verifyListener;

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public VelbeTixDialog(Context context) {
        // The dialog's look comes from the CommonDialog theme style.
        super(context, R.style.CommonDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_drag_verify_dialog);

        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // the calls below dereference the bound fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        randomizeImage();
        onPrepare();
        setupListeners();
    }

    /**
     * An empty final hook that runs between picking the image and attaching listeners.
     */
    public final void onPrepare() {
    }

    public void onQuit() {
        dismiss();
        // The dialog is dismissed before the listener hears about the cancel.
        verifyListener.onCancel();
    }

    public void onRefresh() {
        // The captcha is reset first, then the seek bar and hints are returned to their start
        // state.
        mSwipeCaptchaView.resetCaptcha();
        resetDrag();
    }

    public final void setupListeners() {
        // 绑定滑动图片时，滑动条监听事件
        mSwipeCaptchaView.setCaptchaListener(new VelbeTixSwipeListener(this));
        // SeekBar滑动事件监听器
        mSeekBar.setOnSeekBarChangeListener(new DragSeekBarListener(this));
    }

    /**
     * 随机获取资源图片
     */
    public final void randomizeImage() {
        // nextInt(4) gives 0 to 3, and each value selects one of four drawables; the initial value
        // only satisfies definite assignment.
        int index = new Random().nextInt(4);
        int imgId = R.drawable.drag_pic_0;
        switch (index) {
            case 0:
                imgId = R.drawable.drag_pic_0;
                break;
            case 1:
                imgId = R.drawable.drag_pic_1;
                break;
            case 2:
                imgId = R.drawable.drag_pic_2;
                break;
            case 3:
                imgId = R.drawable.drag_pic_3;
                break;
        }

        mSwipeCaptchaView.setImageDrawable(getContext().getDrawable(imgId));

        // The drag_verify_tips string is used as the regex, so its matches in tvTips are drawn in
        // the given color literal.
        tvTips.setPatternColor(getContext().getResources().getString(R.string.drag_verify_tips), 0xFFF75151);

        resetDrag();
    }

    public final void resetDrag() {
        mSeekBar.setEnabled(true);
        mSeekBar.setProgress(0);
        slideTips(false);
        fadeTips2(true);
    }

    /**
     * 设置滑块动画
     *
     * @param show
     */
    public final void slideTips(boolean show) {
        // Returns early when the view is already in the requested state, so the animation is not
        // replayed.
        if ((tvTips.getVisibility() == View.VISIBLE) == show) return;
        // Showing slides the view up from one own-height below its place to its place, and hiding
        // runs the reverse.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, show ? 1.0F : 0.0F, Animation.RELATIVE_TO_SELF, show ? 0.0F : 1.0F);
        animation.setDuration(animationDuration);
        tvTips.setAnimation(animation);
        // Visibility changes at once, and the attached animation supplies the visible transition.
        tvTips.setVisibility(show ? View.VISIBLE : View.GONE);

        animation.setAnimationListener(new DragAnimationEndListener(this));
    }

    public final void fadeTips2(boolean show) {
        if ((tvTips2.getVisibility() == View.VISIBLE) == show) return;
        // Showing fades from transparent to opaque, and hiding fades the other way.
        AlphaAnimation animation = new AlphaAnimation(show ? 0.0F : 1.0F, show ? 1.0F : 0.0F);
        animation.setDuration(animationDuration);
        tvTips2.setAnimation(animation);
        tvTips2.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public float dragSeconds;
    public long startTime;
}
