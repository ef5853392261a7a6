/*
 * Turns the gap between two millisecond timestamps into short text: a count with a localized unit
 * from string resources for gaps under 8 days, or the start's calendar date for longer ones.
 * Minutes, hours and days each use one resource for a count of one and another for larger counts,
 * and every count is truncated.
 */
package app.time;

import app.homework.solve.R;


import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import tracking.report.EventReporter;

public final class RelativeTimeFormatter {
    public static final RelativeTimeFormatter INSTANCE = new RelativeTimeFormatter();

    public final String formatRelativeTime(long start, long end) {
        java.util.Calendar endCalendar = java.util.Calendar.getInstance();
        
        endCalendar.setTimeInMillis(end);
        java.util.Calendar startCalendar = java.util.Calendar.getInstance();
        startCalendar.setTimeInMillis(start);
        // Integer division drops the seconds, and a negative gap, where end precedes start, is
        // clamped to 0.
        long gapMinutes = (endCalendar.getTimeInMillis() - start) / 60000;
        long minutes = gapMinutes <= 0 ? 0 : gapMinutes;
        String unit;
        StringBuilder sb;
        if (minutes < 60) {
            // A gap under two minutes, including 0, prints as "1" with the count-one resource.
            if (minutes == 0 || minutes == 1) {
                unit = EventReporter.getString(R.string.k3);
                sb = new StringBuilder();
                sb.append("1 ");
                sb.append(unit);
                return sb.toString();
            } else {
                unit = EventReporter.getString(R.string.k4);
                sb = new StringBuilder();
                sb.append(minutes);
                sb.append(' ');
                sb.append(unit);
                return sb.toString();
            }
        } else if (minutes < 1440) {
            // Hours are floored, e.g. 119 minutes gives 1 and 150 minutes gives 2.
            long hours = minutes / 60;
            if (hours == 0 || hours == 1) {
                unit = EventReporter.getString(R.string.k1);
                sb = new StringBuilder();
                sb.append("1 ");
                sb.append(unit);
                return sb.toString();
            } else {
                unit = EventReporter.getString(R.string.k2);
                sb = new StringBuilder();
                sb.append(hours);
                sb.append(' ');
                sb.append(unit);
                return sb.toString();
            }
        } else if (minutes >= 11520) {
            // MONTH is zero-based.
            if (endCalendar.get(java.util.Calendar.YEAR) == startCalendar.get(java.util.Calendar.YEAR)) {
                // The date shown is the start's, e.g. month 3, day 5 prints "03-05"; String.format
                // uses the default locale.
                int month = startCalendar.get(java.util.Calendar.MONTH) + 1;
                int day = startCalendar.get(java.util.Calendar.DAY_OF_MONTH);
                String format = String.format("%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month), Integer.valueOf(day)}, 2));
                return format;
            }
            // Across a year boundary the year is added, formatted in the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            Date date = new Date(start);
            return simpleDateFormat.format(date);
        } else {
            // Only gaps of 1440 to 11519 minutes arrive here, so days run from 1 to 7, e.g. 3000
            // minutes gives 2.
            long days = minutes / 1440;
            if (days == 0 || days == 1) {
                unit = EventReporter.getString(R.string.jx);
                sb = new StringBuilder();
                sb.append("1 ");
                sb.append(unit);
                return sb.toString();
            } else {
                unit = EventReporter.getString(R.string.jy);
                sb = new StringBuilder();
                sb.append(days);
                sb.append(' ');
                sb.append(unit);
                return sb.toString();
            }
        }
    }
}
