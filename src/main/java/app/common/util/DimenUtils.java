/*
 * Converts dp and sp to whole pixels using the display metrics of the given or stored context.
 */
package app.common.util;

import android.content.Context;

public class DimenUtils {

    public final Context context;

    public DimenUtils(Context context) {
        this.context = context;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel; for example, 10
        // dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public int spToPx(float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
