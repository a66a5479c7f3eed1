/*
 * Parses server date strings into epoch milliseconds and formats them as dates, relative ages or
 * today/yesterday labels. Every parse goes through parseDateTime, where 0 means unreadable, and
 * all formatting uses the device's default time zone.
 */
package app.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates come from the server as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    public static String getTodayDate() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds of the given date-time, or 0 when it can't be read.
     */
    public static long parseDateTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return 0;
        }
        try {
            // A date-only value fails the full pattern and falls through to the date pattern,
            // which yields midnight of that day.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(DATE, Locale.CHINA).parse(dateTime).getTime();
            } catch (ParseException ignored) {
                return 0;
            }
        }
    }

    /**
     * The date part only.
     */
    public static String formatDate(String dateTime) {
        long time = parseDateTime(dateTime);
        // An unreadable input, including null or empty, comes back unchanged rather than as an
        // empty string.
        return time == 0 ? dateTime : new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(time));
    }

    /**
     * "刚刚", "n分钟前", "n小时前", "n天前", else the date.
     */
    public static String formatRelativeTime(long time) {
        if (time <= 0) {
            return "";
        }
        // Counts whole minutes, rounded down. A time in the future gives a negative count and so
        // shows as the first label.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Integer division floors, so 150 minutes shows as 2 hours.
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            // The cut-off is 30 days, or 43,200 minutes; 43,140 minutes still shows as 29 days.
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(time));
    }

    /**
     * "今天", "昨天", else the date.
     */
    public static String formatDayLabel(String dateTime) {
        long time = parseDateTime(dateTime);
        if (time == 0) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "今天";
        }
        // Stepping back one day through Calendar.add also rolls the year, so the first day of a
        // year still finds its yesterday.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) {
            return "昨天";
        }
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(time));
    }

    public static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
