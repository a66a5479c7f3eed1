/*
 * Every overload ends in the first showToast. The resource-id overloads resolve their text through
 * context.getString first. All overloads except the explicit-duration one and showLongToast use
 * the short duration.
 */
package app.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text, int duration) {
        // Must run on a thread with a Looper, usually the main thread, as Toast.makeText requires.
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, int res, int duration) {
        // The id must name a string resource, or getString throws.
        showToast(context, context.getString(res), duration);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int res) {
        showToast(context, res, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int res) {
        showToast(context, res, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, int res) {
        showToast(context, res, Toast.LENGTH_SHORT);
    }

    public static void showShortToastText(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }
}
