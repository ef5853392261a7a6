/*
 * Formats timestamps as English dates and millisecond durations as timer text. Date methods build
 * a fresh SimpleDateFormat per call with Locale.ENGLISH in the default time zone; the timer
 * methods split whole seconds into minutes and seconds, adding hours from one hour up, zero-padded
 * to two digits. formatCompactTimer also drops one leading zero, while formatTimer keeps padding
 * and puts spaces around each colon.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();
    public static final SimpleDateFormat sameMonthFormat = new SimpleDateFormat("M-d HH:mm");
    public static final SimpleDateFormat sameYearFormat = new SimpleDateFormat("yy-M-d HH:mm");

    public final String formatDate(long timestamp) {
        // Month and day are unpadded and the year has two digits, separated by slashes.
        return new SimpleDateFormat("M/d/yy", Locale.ENGLISH).format(Long.valueOf(timestamp));
    }

    public final String formatDateTime(long timestamp) {
        java.text.SimpleDateFormat dateFormat;
        long now = System.currentTimeMillis();
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        // Years are compared as four-digit strings for now and the timestamp; the same year gives
        // the month abbreviation, day and time, any other year the numeric date, each with two
        // spaces before the time.
        if (Intrinsics.areEqual(yearFormat.format(Long.valueOf(now)), yearFormat.format(Long.valueOf(timestamp)))) {
            dateFormat = new SimpleDateFormat("MMM d  HH:mm", Locale.ENGLISH);
        } else {
            dateFormat = new SimpleDateFormat("M/d/yy  HH:mm", Locale.ENGLISH);
        }
        return dateFormat.format(Long.valueOf(timestamp));
    }

    /**
     * The name callers use for formatCompactTimer.
     */
    public static String formatDuration(Long timeInMillis) {
        return INSTANCE.formatCompactTimer(timeInMillis);
    }

    /**
     * Null gives "", and anything under one second, including negatives, gives "00:00" before
     * stripping; e.g. 3725000 ms is 3725 s, formatted "01:02:05" and returned as "1:02:05".
     */
    public final String formatCompactTimer(Long timeInMillis) {
        String result;
        if (timeInMillis == null) {
            return "";
        }
        long millis = timeInMillis.longValue();
        StringBuilder sb = new StringBuilder();
        long duration = millis / 1000;
        if (duration <= 0) {
            result = "00:00";
        } else if (duration < 60) {
            result = String.format(Locale.getDefault(), "00:%02d", Arrays.copyOf(new Object[]{Long.valueOf(duration % 60)}, 1));
        } else if (duration < 3600) {
            result = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(duration / 60), Long.valueOf(duration % 60)}, 2));
        } else {
            result = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(duration / 3600), Long.valueOf((duration % 3600) / 60), Long.valueOf(duration % 60)}, 3));
        }
        sb.append(result);
        // drop one leading zero, e.g. "05:30" becomes "5:30"
        if (StringsKt.startsWith(sb.toString(), "0", false)) {
            // Only one character is removed, so 10 or more hours keeps both digits.
            String text = sb.toString();
            return text.substring(1, text.length());
        }
        return sb.toString();
    }

    /**
     * The input is treated as milliseconds like formatCompactTimer, e.g. 3725000 gives "01 : 02 :
     * 05", with no zero stripped.
     */
    public final String formatTimer(Long timeInMillis) {
        String result;
        if (timeInMillis == null) {
            return "";
        }
        long timeInSec = timeInMillis.longValue();
        StringBuilder sb = new StringBuilder();
        long duration = timeInSec / 1000;
        if (duration <= 0) {
            result = "00 : 00";
        } else if (duration < 60) {
            result = String.format(Locale.getDefault(), "00 : %02d", Arrays.copyOf(new Object[]{Long.valueOf(duration % 60)}, 1));
        } else if (duration < 3600) {
            result = String.format(Locale.getDefault(), "%02d : %02d", Arrays.copyOf(new Object[]{Long.valueOf(duration / 60), Long.valueOf(duration % 60)}, 2));
        } else {
            result = String.format(Locale.getDefault(), "%02d : %02d : %02d", Arrays.copyOf(new Object[]{Long.valueOf(duration / 3600), Long.valueOf((duration % 3600) / 60), Long.valueOf(duration % 60)}, 3));
        }
        sb.append(result);
        return sb.toString();
    }

    public final String formatDayOfMonth(long timestamp) {
        // The day is always two digits, and the month below is an English abbreviation.
        return new SimpleDateFormat("dd", Locale.ENGLISH).format(Long.valueOf(timestamp));
    }

    public final String formatMonth(long timestamp) {
        return new SimpleDateFormat("MMM", Locale.ENGLISH).format(Long.valueOf(timestamp));
    }
}
