/*
 * Moves the splash screen's page indicator whenever the ViewPager selects a page of the three-page
 * guide. The indicator image slides along its background by one indicator width per page. On the
 * last page both the indicator and its background are hidden, and the enter button appears
 * instead. Each call looks up every view again through the activity, and this listener caches
 * nothing.
 */
package app.splash.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.tbding.module.splash.activity.SplashActivity;

import com.android.tbding.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final public SplashActivity activity;

    public SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The translation is measured from the indicator's laid-out position, so page 0 puts it
        // back at the start. Positions other than 0 to 2 leave it where it was.
        switch (position) {
            case 0: {
                ImageView indicator_onPage = (ImageView) activity.findViewById(R.id.indicator);
                Intrinsics.checkExpressionValueIsNotNull(indicator_onPage, "indicator");
                indicator_onPage.setTranslationX(0);
                break;
            }
            // Before the indicator has been measured its width is 0, so it does not move.
            case 1: {
                ImageView indicator_onPage = (ImageView) activity.findViewById(R.id.indicator);
                Intrinsics.checkExpressionValueIsNotNull(indicator_onPage, "indicator");
                // The indicator shifts by its own width.
                indicator_onPage.setTranslationX(indicator_onPage.getMeasuredWidth());
                break;
            }
            case 2: {
                ImageView indicator_onPage = (ImageView) activity.findViewById(R.id.indicator);
                Intrinsics.checkExpressionValueIsNotNull(indicator_onPage, "indicator");
                // For example, with a 40-pixel-wide indicator, page 2 shifts it 80 pixels to the
                // third slot.
                indicator_onPage.setTranslationX(indicator_onPage.getMeasuredWidth() * 2);
                break;
            }
        }
        // The visibility switch runs after the translation, so an indicator hidden on page 2
        // reappears already moved when the user returns to page 1.
        if (position == 2) {
            ImageView indicator_onPage = (ImageView) activity.findViewById(R.id.indicator);
            Intrinsics.checkExpressionValueIsNotNull(indicator_onPage, "indicator");
            // INVISIBLE keeps the hidden views' space, so the views laid out around them do not
            // shift.
            indicator_onPage.setVisibility(View.INVISIBLE);

            ImageView indicator_bg = (ImageView) activity.findViewById(R.id.indicator_bg);
            Intrinsics.checkExpressionValueIsNotNull(indicator_bg, "indicator_bg");
            indicator_bg.setVisibility(View.INVISIBLE);

            TextView tv_enter = (TextView) activity.findViewById(R.id.tv_enter);
            Intrinsics.checkExpressionValueIsNotNull(tv_enter, "tv_enter");
            tv_enter.setVisibility(View.VISIBLE);
        } else {
            // Any position other than 2, including out-of-range ones, shows the indicator and its
            // background and hides the enter button.
            ImageView indicator_onPage = (ImageView) activity.findViewById(R.id.indicator);
            Intrinsics.checkExpressionValueIsNotNull(indicator_onPage, "indicator");
            indicator_onPage.setVisibility(View.VISIBLE);

            ImageView indicator_bg = (ImageView) activity.findViewById(R.id.indicator_bg);
            Intrinsics.checkExpressionValueIsNotNull(indicator_bg, "indicator_bg");
            indicator_bg.setVisibility(View.VISIBLE);

            TextView tv_enter = (TextView) activity.findViewById(R.id.tv_enter);
            Intrinsics.checkExpressionValueIsNotNull(tv_enter, "tv_enter");
            tv_enter.setVisibility(View.INVISIBLE);
        }
    }
}
