/*
 * Small unit helpers: one converts dp to pixels, and one turns a seconds string into a Chinese
 * minutes-and-seconds label.
 */
package com.zalrino.synstudy.english.function.preview;

import android.content.Context;

public class PreviewUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, density 2.0 and 10.3 dp give 20.6 + 0.5 =
        // 21.1, so 21.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String formatSecond(String value) {
        // A non-numeric value makes parseFloat throw NumberFormatException.
        float floatSeconds = Float.parseFloat(value);
        float floatMinutes;
        // For example, "90" gives 1分30秒, "120" gives 2分钟, "60" gives 1分钟, "45" gives 45秒 and "0"
        // gives 0秒.
        if (floatSeconds % 60 == 0) {
            floatMinutes = floatSeconds / 60;
            floatSeconds = 0;
        } else if (!(floatSeconds > 60)) {
            floatMinutes = 0;
        } else {
            floatMinutes = floatSeconds / 60;
            floatSeconds -= (float) ((int) floatMinutes * 60);
            if (!(floatSeconds > 0))
                floatSeconds = 0;
        }

        int seconds = (int) floatSeconds;
        int minutes = (int) floatMinutes;
        if (minutes == 0)
            return seconds + "秒";
        return minutes + "分"
                + (seconds != 0 ? seconds + "秒" : "钟");
    }
}
