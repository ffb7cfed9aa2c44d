/*
 * Stores the offset between server and device clocks in SharedPreferences named after
 * CylafenCoreStorage and applies it when formatting request timestamps. Until saveTimeDifference
 * has run, the stored offset is 0 and getRequestTime uses plain device time.
 */
package com.cylafen.kinsun.core.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cylafen.kinsun.core.storage.CylafenCoreStorage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RequestUtils {

    public static final String TIME_DIFFERENCE = "TimeDifference";

    /**
     *  计算当前时间与服务器时间的差值
     */
    public static void saveTimeDifference(Context context, String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return;
        }
        // serverTime must be decimal milliseconds; other text throws NumberFormatException.
        // Example: server 1000500, device 1000000, stored offset 500.
        long serverTimeMillis = Long.parseLong(serverTime);
        long localTimeMillis = System.currentTimeMillis();
        long timeDifference = serverTimeMillis - localTimeMillis;
        SharedPreferences sharedPreferences = context.getSharedPreferences(CylafenCoreStorage.class.getName(), Context.MODE_PRIVATE);
        // commit writes synchronously before returning.
        sharedPreferences.edit().putLong(TIME_DIFFERENCE, timeDifference).commit();
    }

    /**
     *  获取当前请求时间：本地时间+计算的服务器与本地的时间差值；
     *  注意：这样获取本地时间是不可靠的，因为可以拨动本地时间得到和服务器一样的时间。
     */
    public static String getRequestTime(Context context) {
        final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_PATTERN);
        SharedPreferences sharedPreferences = context.getSharedPreferences(CylafenCoreStorage.class.getName(), Context.MODE_PRIVATE);
        long timeDifference = sharedPreferences.getLong(TIME_DIFFERENCE, 0);
        // Formatted in the device's default time zone and locale.
        long serverTime = timeDifference + System.currentTimeMillis();
        return simpleDateFormat.format(new Date(serverTime));
    }
}
