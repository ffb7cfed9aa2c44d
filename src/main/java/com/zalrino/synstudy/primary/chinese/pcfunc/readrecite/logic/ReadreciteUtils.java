/*
 * Static helpers for the read-recite screens. They debounce clicks, convert between millisecond
 * durations and "HH:mm:ss" text, and mask text for the two recite hint modes. Masking uses a
 * punctuation test so that spaces and punctuation stay visible. Scores are truncated to one
 * decimal place.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReadreciteUtils {


    /**
     * 上一次点击的时间
     */
    private static long lastClickTime;

    /**
     * @return true:快速点击；false:非快速点击
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime only moves on a click that is not fast. Clicks at 0, 300 and 600 ms
        // therefore give false, true, false, because 600 is measured from 0, not from 300.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 将时间处理成想要的格式
     */
    public static String getFormatTime(long time) {

        // The formatter uses the default time zone, so the raw offset is subtracted first. A
        // duration of 65000 ms then prints as 00:01:05, and hours wrap after 24.
        long modifiyTime = time - TimeZone.getDefault().getRawOffset();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        return sdf.format(new Date(modifiyTime));
    }

    public static boolean isPunctuation(String charstring) {
        if (charstring != null) {
            String regEx = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(charstring);
            // find() looks for a match anywhere, so a longer string counts as punctuation if any
            // one of its characters matches.
            return m.find();
        }
        return false;
    }

    /**
     * 将字符串中的字转换成相对应的格式：格局
     */
    public static String convertToGejuText(String inputString) {
        String resultString = "";
        if (inputString != null) {
            char[] chars = inputString.toCharArray();
            for (char mChar : chars) {
                // Spaces and punctuation are copied as they are, and every other character becomes
                // " ✱". For example "春眠，" gives " ✱ ✱，".
                if (Character.isSpaceChar(mChar) || isPunctuation(mChar + "")) {
                    resultString += mChar;
                } else {
                    resultString += " ✱";
                }
            }
        }
        return resultString;
    }

    /**
     * 将字符串中的字转换成相对应的格式：首字
     */
    public static String convertToShouziText(String inputString) {
        String ResultString = "";
        if (inputString != null) {
            char[] chars = inputString.toCharArray();

            for (int i = 0; i < chars.length; i++) {
                // Only index 0 of the whole string is kept as written, not the first character of
                // each line or sentence. "春眠，不觉" gives "春 ✱， ✱ ✱".
                if (!Character.isSpaceChar(chars[i]) && !isPunctuation(chars[i] + "") && 0 != i) {
                    ResultString += " ✱";
                } else {
                    ResultString += chars[i];
                }
            }
        }
        return ResultString;
    }


    /**
     * 从时分秒得到时间
     */
    public static long getTimeFromFormat(String timeString) {
        try {
            // "00:01:05.5" gives (0*3600 + 1*60 + 5.5) * 1000 = 65500. A null input, a missing
            // field or a bad number is caught and returns 0.
            String[] formatTimes = timeString.split(":");
            int hour = Integer.parseInt(formatTimes[0]);
            int minute = Integer.parseInt(formatTimes[1]);

            float second = Float.parseFloat(formatTimes[2]);
            return (long) ((hour * 3600 + minute * 60 + second) * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 格式化成想要的小数
     */
    public static double getFormatDouble(double value) {
        double result = 0.0;
        try {
            // The Locale.ROOT symbols keep '.' as the separator so that parseDouble can read the
            // text back. With "#.#" and DOWN, 3.78 becomes 3.7, -3.78 becomes -3.7, and 5.0 is
            // formatted as "5".
            DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            result = Double.parseDouble(decimalFormat.format(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 得到需要的score文本
     */
    public static String getScoreText(double value) {
        // String.valueOf prints the truncated double, so a whole score shows as "5.0" and 3.78
        // shows as "3.7".
        return String.valueOf(getFormatDouble(value));
    }
}
