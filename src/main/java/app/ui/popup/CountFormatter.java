/*
 * Turns a nullable count into display text. Null gives "0" and values below 10000 print unchanged.
 * Larger values are divided by 10000, formatted to one decimal and suffixed with "W", with a
 * trailing ".0" dropped.
 */
package app.ui.popup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.Arrays;

/**
 * Formats counts, abbreviating values from 10000 up with a "W" suffix.
 */
public final class CountFormatter {

    public static final CountFormatter instance = new CountFormatter();

    public final String format(Integer total) {
        if (total == null) {
            return "0";
        }
        int safeTotal = total;
        if (safeTotal < 10000) {
            return String.valueOf(safeTotal);
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // For example, 12345 gives 1.2345, which formats as "1.2" and returns "1.2W"; 19999 rounds
        // to "2.0" and becomes "2W".
        Object[] formatArgs = {safeTotal * 1.0f / 10000};
        String values = String.format("%.1f", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(values, "java.lang.String.format(format, *args)");
        if (!StringsKt.endsWith(values, ".0", false)) {
            return values + "W";
        }
        return StringsKt.substringBefore(values, ".", values) + "W";
    }
}
