/*
 * Checks the first-start guide dialog over MainActivity. guide advances looper time and returns
 * the HomeGuideDialog that is showing, or null. The test taps the mask five times and matches each
 * page's drawable with guideResources in order. The guide must then fade out and stay gone, both
 * on the same activity and on a newly built MainActivity.
 */
package com.android.tbding.homepage;

import static com.android.tbding.TestEnv.server;
import static com.android.tbding.homepage.MyProductsTest.later;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import app.home.guide.HomeGuideDialog;
import com.android.tbding.R;
import com.android.tbding.module.main.activity.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The home guide over MainActivity: five pages, a tap each, shown on the first start only. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {

    @Before
    public void setUp() {
        server();
    }

    static HomeGuideDialog guide(MainActivity main) {
        // Moving the clock 1100 ms first lets a guide shown after a delay appear before the
        // fragments are searched.
        later(1100);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeGuideDialog && ((HomeGuideDialog) f).getDialog().isShowing()) return (HomeGuideDialog) f;
        return null;
    }

    @Test
    public void fivePagesOnFirstStartThenNeverAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView mask = guide(main).getDialog().findViewById(R.id.home_iv_mask_home);
        for (int page = 0; page < 5; page++) {
            assertEquals(HomeGuideDialog.guideResources.get(page).intValue(), shadowOf(mask.getDrawable()).getCreatedFromResId());
            mask.performClick();
        }
        later(1000);
        // After the fifth tap and 1000 ms more, the mask must be fully transparent.
        assertEquals(0f, mask.getAlpha(), 0);
        assertNull(guide(main));
        assertNull(guide(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
