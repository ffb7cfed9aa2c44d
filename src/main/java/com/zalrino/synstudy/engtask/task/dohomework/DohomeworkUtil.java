/*
 * Formats server date strings as short Chinese labels relative to a base date: within two days of
 * it a relative-day word is used, farther away a weekday or a full date. Two further helpers split
 * a score string at its decimal point and turn a seconds count into minutes and seconds.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DohomeworkUtil {

    private static final String TAG = "DohomeworkUtil";

    /**
     * Parses both strings as year/month/day and counts days from base to time; unparseable input
     * gives null. Rounding absorbs an hour gained or lost to daylight-saving changes, so a target
     * three days after the base yields 3 and the weekday name.
     */
    public static String getDateDetail(String time, String base) {

        Calendar baseCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();

        DateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
        try {
            //当前日期
            baseCal.setTime(df.parse(base));
            baseCal.set(Calendar.HOUR, 0);
            baseCal.set(Calendar.MINUTE, 0);
            baseCal.set(Calendar.SECOND, 0);

            //目标日期
            targetCal.setTime(df.parse(time));
            targetCal.set(Calendar.HOUR, 0);
            targetCal.set(Calendar.MINUTE, 0);
            targetCal.set(Calendar.SECOND, 0);


        } catch (ParseException e) {
            return null;
        }
        int intervals = (int) Math.round((targetCal.getTimeInMillis() - baseCal.getTimeInMillis()) /
                (24 * 60 * 60
                        * 1000.0));

        return showDateDetail(intervals, targetCal);

    }

    /**
     * Base is an epoch millisecond value; time may use slash or dash separators, picked by whether
     * it contains a slash.
     */
    public static String getDateDetail2(String time, Long base) {
        Calendar baseCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();

        String pattern_day = time.contains("/") ? "yyyy/MM/dd" : "yyyy-MM-dd";
        String pattern_time = time.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";

        DateFormat df = new SimpleDateFormat(pattern_day, Locale.CHINESE);
        DateFormat df1 = new SimpleDateFormat(pattern_time, Locale.CHINESE);

        Date dADDB;
        Date dADAT;

        try {
            //当前日期
            dADDB = df.parse(df.format(new Date(base)));
            baseCal.setTime(dADDB);
            baseCal.set(Calendar.HOUR, 0);
            baseCal.set(Calendar.MINUTE, 0);
            baseCal.set(Calendar.SECOND, 0);

            //目标日期
            dADAT = df.parse(time);
            targetCal.setTime(dADAT);
            targetCal.set(Calendar.HOUR, 0);
            targetCal.set(Calendar.MINUTE, 0);
            targetCal.set(Calendar.SECOND, 0);

        } catch (ParseException e) {
            return null;
        }

        long intervals = Math.round((targetCal.getTimeInMillis() - baseCal.getTimeInMillis()) / (24 * 60 *
                60 * 1000.0));

        // Only the comparison of these years matters, so the 1900 offset of Date.getYear cancels
        // out.
        int DBYear = dADDB.getYear();
        int DATYear = dADAT.getYear();

        Date dataTime;
        try {
            dataTime = df1.parse(time);
        } catch (ParseException e) {
            return null;
        }

        return showDateDetail2((int) intervals, dataTime, DBYear, DATYear);
    }

    /**
     * Days from -2 to 2 get a relative word plus HH:mm. Further ahead, a later year shows full
     * date and time and the same year month, day, weekday and time; further back, an earlier year
     * shows full date and weekday and the same year month, day and weekday. Any other combination
     * returns an empty string.
     */
    private static String showDateDetail2(int interval, Date dataTime, int dbY, int daY) {
        String pattern_time = "HH:mm";
        DateFormat df1 = new SimpleDateFormat(pattern_time, Locale.CHINESE);
        String time = df1.format(dataTime);
        switch (interval) {
            case -2:
                return BEFORE_YESTERDAY + time;
            case -1:
                return YESTERDAY + time;
            case 0:
                return TODAY + time;
            case 1:
                return TOMORROW + time;
            case 2:
                return AFTER_TOMORROW + time;
            default:
                if (interval >= 0) {
                    if (daY > dbY) {
                        pattern_time = "yyyy年M月d日 HH:mm";
                        df1 = new SimpleDateFormat(pattern_time, Locale.CHINESE);
                        return df1.format(dataTime);
                    } else if (daY == dbY) {
                        pattern_time = "M月d日 EE HH:mm";
                        df1 = new SimpleDateFormat(pattern_time, Locale.CHINESE);
                        return df1.format(dataTime);
                    }
                } else {
                    if (daY < dbY) {
                        pattern_time = "yyyy年M月d日 EE";
                        df1 = new SimpleDateFormat(pattern_time, Locale.CHINESE);
                        return df1.format(dataTime);
                    } else if (daY == dbY) {
                        pattern_time = "M月d日 EE";
                        df1 = new SimpleDateFormat(pattern_time, Locale.CHINESE);
                        return df1.format(dataTime);
                    }
                }

        }

        return "";
    }

    /**
     * Same relative words for -2 to 2 days but without a time; any other distance returns the
     * target's weekday name.
     */
    private static String showDateDetail(int interval, Calendar Cal) {
        switch (interval) {
            case -2:
                return BEFORE_YESTERDAY;
            case -1:
                return YESTERDAY;
            case 0:
                return TODAY;
            case 1:
                return TOMORROW;
            case 2:
                return AFTER_TOMORROW;
            default:
                switch (Cal.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        return MONDAY;
                    case Calendar.TUESDAY:
                        return TUESDAY;
                    case Calendar.WEDNESDAY:
                        return WEDNESDAY;
                    case Calendar.THURSDAY:
                        return THURSDAY;
                    case Calendar.FRIDAY:
                        return FRIDAY;
                    case Calendar.SATURDAY:
                        return SATURDAY;
                    case Calendar.SUNDAY:
                        return SUNDAY;
                    default:
                        return null;

                }
        }
    }


    static final String SUNDAY = "周日";
    static final String MONDAY = "周一";
    static final String TUESDAY = "周二";
    static final String WEDNESDAY = "周三";
    static final String THURSDAY = "周四";
    static final String FRIDAY = "周五";
    static final String SATURDAY = "周六";

    static final String YESTERDAY = "昨天";
    static final String BEFORE_YESTERDAY = "前天";
    static final String TODAY = "今天";
    static final String TOMORROW = "明天";
    static final String AFTER_TOMORROW = "后天";



    /**
     * Splits at the first dot into the integer part and the dot with one digit, cutting rather
     * than rounding: "87.56" gives {"87", ".5"}. Without a dot the second part is ".0".
     */
    public static String[] formatScore2(String floatStr) {
        if (floatStr.contains(".")) {

            int index = floatStr.indexOf(".");
            String first = floatStr.substring(0, index);
            String last = floatStr.substring(index, floatStr.length()).substring(0, 2);

            String[] strings = {first, last};
            return strings;
        }

        String[] strings = {floatStr, ".0"};
        return strings;
    }



    /**
     * Whole multiples of 60 become minutes only; other values over 60 split into whole minutes and
     * remaining seconds, dropping fractions: "150" gives "2min30s", "120" gives "2min", "45" gives
     * "45s" and "0" gives "0s".
     */
    public static String formatSecond(String second) {
        float sec = Float.parseFloat(second);


        float min = 0;

        if (sec % 60 == 0) {
            min = sec / 60;
            sec = 0;
        } else if (sec > 60) {
            min = sec / 60;
            int more = (int) min * 60;
            sec -= more;
            sec = sec > 0 ? sec : 0;
        }
        int sec1 = (int) sec;
        int min1 = (int) min;
        if (min1 == 0) {

            return "" + sec1 + "s";
        } else {

            return min1 + "min" + (sec1 != 0 ? sec1 + "s" : "");
        }
    }
}
