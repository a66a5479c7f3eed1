/*
 * Configures an activity window so that content draws under the status bar, optionally tinted, and
 * can switch the bar's icons to dark.
 */
package app.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets the title strip run under a transparent status bar (BaseActivity pads it by the bar's
 * height).
 */
public class WindowUtils {

    /**
     * A null colour leaves the status bar transparent.
     */
    public static void setupWindow(Activity activity, Integer statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the translucent flag and adding the bar-background flag is what lets
        // setStatusBarColor below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This call replaces every system UI flag, so setupWindowMode has to run after it or its
        // light-bar flag is lost.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(statusBarColor == null ? Color.TRANSPARENT : statusBarColor);
    }

    /**
     * Dark status bar icons over the light title strip.
     */
    public static void setupWindowMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed into the current ones and exists only from API 23, hence the
            // version check.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
