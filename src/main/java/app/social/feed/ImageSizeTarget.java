/*
 * Glide target that sizes the preview's image view so the loaded drawable fits the screen area
 * below the status bar and title, keeping the drawable's aspect ratio, and then shows the
 * drawable. The view comes from MediaPreviewFragment.getImageView, so loadImage must have set it.
 * Each step skips the view when it or its layout params are null.
 */
package app.social.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.android.tbding.R;

import app.common.util.ScreenUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageSizeTarget extends CustomTarget<Drawable> {
    public final MediaPreviewFragment fragment;

    public ImageSizeTarget(MediaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing happens when Glide clears the load; the image view keeps the drawable it last had.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        int h = resource.getIntrinsicHeight();
        int w = resource.getIntrinsicWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        Context context = this.fragment.getContext();
        Resources resources;
        // Falls back to 0 when the fragment has no context or resources.
        int socialTitleHeight = context != null && (resources = context.getResources()) != null ?
                resources.getDimensionPixelOffset(R.dimen.base_title_height)
                : 0;

        Context titleContext = this.fragment.getContext();
        Resources titleResources;
        // The title height is subtracted twice, once through socialTitleHeight and once inline.
        // Example: screen height 2340, status bar 60 and title 150 give 2340 - 60 - 150 - 150 =
        // 1980.
        int totalScreenHeight = screenHeight - statusBarHeight - socialTitleHeight - (titleContext != null && (titleResources = titleContext.getResources()) != null ?
                titleResources.getDimensionPixelOffset(R.dimen.base_title_height)
                : 0);
        int totalScreenWidth = ScreenUtils.getScreenWidth();

        // taller than the visible area: fit by height, otherwise fit by width
        if ((1.0f * h / w) > (1.0f * totalScreenHeight / totalScreenWidth)) {
            // Example with a 1980-high, 1080-wide area: a 1000-wide, 3000-high image has a ratio
            // of 3.0, which is above 1980/1080 ≈ 1.83. Its height becomes 1980 and its width 1980
            // * 1000 / 3000 = 660.
            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                this.fragment.getImageView().getLayoutParams().height = totalScreenHeight;
            }

            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                // With an available height of 2000 and a 1000x2000 image, the width is
                // 2000*1000/2000 = 1000. Integer division truncates.
                this.fragment.getImageView().getLayoutParams().width = totalScreenHeight * w / h;
            }

        } else {
            // Example: a 1000-wide, 500-high image has a ratio of 0.5, below 1.83. Its width
            // becomes 1080 and its height 1080 * 500 / 1000 = 540.
            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                this.fragment.getImageView().getLayoutParams().width = totalScreenWidth;
            }
            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                this.fragment.getImageView().getLayoutParams().height = totalScreenWidth * h / w;
            }
        }

        if (this.fragment.getImageView() != null) {
            this.fragment.getImageView().setImageDrawable(resource);
        }
    }
}
