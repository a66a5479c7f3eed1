package app.social.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.android.tbding.R;

import app.common.util.ScreenUtils;
import f.f.a.g.a.c_2;
import f.f.a.g.b.b_2;

/**
 * Sizes the preview's ImageView to the loaded drawable's aspect ratio, then shows the drawable.
 */
public final class ImageSizeTarget extends c_2<Drawable> {
    public final MediaPreviewFragment fragment;

    public ImageSizeTarget(MediaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c_5(Drawable placeholder) {
    }

    @Override
    public void a(Drawable resource, b_2<? super Drawable> transition) {
        int h = resource.getIntrinsicHeight();
        int w = resource.getIntrinsicWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        Context context = this.fragment.getContext();
        Resources resources;
        // With no context, the title height counts as 0.
        int socialTitleHeight = context != null && (resources = context.getResources()) != null ?
                resources.getDimensionPixelOffset(R.dimen.base_title_height)
                : 0;

        Context titleContext = this.fragment.getContext();
        Resources titleResources;
        // The title height is subtracted here a second time, once through socialTitleHeight and
        // once inline.
        int totalScreenHeight = screenHeight - statusBarHeight - socialTitleHeight - (titleContext != null && (titleResources = titleContext.getResources()) != null ?
                titleResources.getDimensionPixelOffset(R.dimen.base_title_height)
                : 0);
        int totalScreenWidth = ScreenUtils.getScreenWidth();

        // taller than the visible area: fit by height, otherwise fit by width
        if ((1.0f * h / w) > (1.0f * totalScreenHeight / totalScreenWidth)) {
            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                this.fragment.getImageView().getLayoutParams().height = ScreenUtils.getScreenHeight();
            }

            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                // With screen height 2340 and a 1000x2000 image, the width is 2340*1000/2000 =
                // 1170. Integer division truncates.
                this.fragment.getImageView().getLayoutParams().width = ScreenUtils.getScreenHeight() * w / h;
            }

        } else {
            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                this.fragment.getImageView().getLayoutParams().width = totalScreenWidth;
            }
            if (this.fragment.getImageView() != null &&
                    this.fragment.getImageView().getLayoutParams() != null) {
                // With width 1080 and a 2000x1000 image, the height is 1080*1000/2000 = 540.
                this.fragment.getImageView().getLayoutParams().height = totalScreenWidth * h / w;
            }
        }

        // The view is null-checked because the fragment may not have looked it up yet.
        if (this.fragment.getImageView() != null) {
            this.fragment.getImageView().setImageDrawable(resource);
        }
    }
}
