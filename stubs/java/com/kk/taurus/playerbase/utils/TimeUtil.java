// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Formats play times (ms) as mm:ss, or hh:mm:ss for an hour or more.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public class TimeUtil {

    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    /** The format that fits times up to the given duration (ms). */
    public static String getFormat(long duration) {
        return duration / 1000 >= 3600 ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    public static String getTimeSmartFormat(long timeMs) {
        return getTime(getFormat(timeMs), timeMs);
    }

    public static String getTime(String format, long timeMs) {
        if (format == null) {
            format = getFormat(timeMs);
        }
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.US, format, hours, minutes, seconds);
        }
        return String.format(Locale.US, format, totalSeconds / 60, seconds);
    }
}
