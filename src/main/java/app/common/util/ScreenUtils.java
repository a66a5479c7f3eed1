/*
 * Reads the screen size and status bar height from the system resources rather than from an app
 * context.
 */
package app.common.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The framework dimen is looked up by name; if it is missing, the id is 0 and the height
        // is 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
