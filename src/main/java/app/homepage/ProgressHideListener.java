/*
 * Sets the location fragment's progress indicator to visible or gone when an animation ends,
 * depending on the flag fixed at construction.
 */
package app.homepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.tbding.module.mine.fragment.ProductLocationFragment;

/**
 * 加载效果
 */
public class ProgressHideListener extends AnimatorListenerAdapter {

    public final ProductLocationFragment fragment;
    public final boolean show;


    public ProgressHideListener(ProductLocationFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        // The visibility changes only at the end, so the indicator keeps its current state while
        // the animation is running.
        this.fragment.progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
