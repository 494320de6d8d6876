/*
 * Formats a length in seconds for a player display.
 */
package com.jalvivan.sleep.utils;

import java.util.Locale;

public class DateUtil {

    /** A length in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String secondToTime(int seconds) {
        int hour = seconds / 3600;
        // Example: 3725 gives hour 1, minute 2, second 5, shown as "1:02:05". 125 gives "02:05".
        // Minutes are not capped when hour is 0.
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
