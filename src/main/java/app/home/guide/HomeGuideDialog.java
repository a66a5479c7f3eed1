/*
 * Full-screen dialog fragment that steps the user through the guide images on a single mask
 * ImageView. Each tap on the mask goes through MaskClickListener and onMaskClick into
 * advanceGuide. advanceGuide shows the next image, and on the last image it fades the mask to
 * transparent so that HomeGuideAnimListener dismisses the dialog when the fade ends. mClickCount
 * is the shared page index into guideResources, and findCachedView keeps view lookups until
 * onDestroyView clears them.
 */
package app.home.guide;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;


import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.DialogFragment;

import com.android.tbding.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeGuideDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Index of the image now shown. It starts at 0 to match the first image set in onViewCreated,
     * and advanceGuide never raises it past the last index.
     */
    public int mClickCount;
    /**
     * The list order is the page order. With five entries the last index is 4.
     */
    public static final ArrayList<Integer> guideResources = CollectionsKt.arrayListOf(R.drawable.home_icon_guide_1, R.drawable.home_icon_guide_2, R.drawable.home_icon_guide_3, R.drawable.home_icon_guide_4, R.drawable.home_icon_guide_5);
    /**
     * Built on first use in findCachedView. It maps a view id to the View found under getView().
     */
    public HashMap viewCache;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // A color value of 0 gives a transparent window background, so only the inflated
            // layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        return dialog;
    }

    /**
     * Returns null when the fragment has no root view, before onCreateView or after the view is
     * destroyed. Callers cast and use the result directly, so they must only run while the view
     * exists. An id that findViewById cannot find is stored as null and looked up again on the
     * next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public final void advanceGuide() {
        // Worked example with five images: the threshold is 4. Taps at counts 0 to 3 move to
        // images 1 to 4, and a tap at count 4 starts the fade instead of advancing.
        if (mClickCount >= guideResources.size() - 1) {
            // Last guide page: fade out the mask, the listener closes the dialog
            ViewPropertyAnimatorCompat g = ViewCompat.animate((ImageView)this.findCachedView(R.id.home_iv_mask_home));
            g.alpha(0.0F);
            // The listener holds this dialog and calls dismiss only from onAnimationEnd.
            g.setListener(new HomeGuideAnimListener(this));
            g.start();
        } else {
            // The count is raised before the lookup so the image shown matches the new index.
            ++mClickCount;
            ((ImageView)this.findCachedView(R.id.home_iv_mask_home)).setImageResource(guideResources.get(mClickCount));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the
        // full-screen no-title theme applies to it.
        this.setStyle(2, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.activity_home_guide, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // Sets the minimum width to the display width in pixels so the guide layout spans the
        // screen.
        view.setMinimumWidth(resources.getDisplayMetrics().widthPixels);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views from the destroyed hierarchy so a recreated view is not served stale
        // references.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ImageView)this.findCachedView(R.id.home_iv_mask_home)).setImageResource(guideResources.get(0));
        ((ImageView)this.findCachedView(R.id.home_iv_mask_home)).setOnClickListener(new MaskClickListener(this));
        ((ImageView)this.findCachedView(R.id.home_iv_jump)).setOnClickListener(new SkipClickListener(this));
    }

    public static final class Companion {
        public Companion() {
        }

        public final HomeGuideDialog newInstance() {
            return new HomeGuideDialog();
        }

    }

    /**
     * Static entry point used by MaskClickListener to reach advanceGuide.
     */
    public static final void onMaskClick(HomeGuideDialog dialog) {
        dialog.advanceGuide();
    }

}
