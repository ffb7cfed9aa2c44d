/*
 * Helpers for coupon records whose dates arrive as "/Date(milliseconds)/" strings. They format a
 * validity range, decide expiry against network or local time, and compare the coupon's app id
 * with the digital book's app id.
 */
package com.king.sysclearning.english.sunnytask.assignment.logic;

import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentYHMessageEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 常用方法逻辑 */
public class AssignmentMethodService {


    /**
     * 格式化有效期范围
     * @param yhMessage
     * @return
     */
    public static String getDateRange(AssignmentYHMessageEntity yhMessage){
        String dateRange="";
        // Both ends go through getMinTime, so the result has the pattern "yyyy.MM.dd-yyyy.MM.dd".
        String stime= AssignmentMethodService.getMinTime(yhMessage.StartDate);
        String etime=AssignmentMethodService.getMinTime(yhMessage.EndDate);
        if(stime!=null&&etime!=null)
            dateRange=stime+"-"+etime;
        return dateRange;
    }
    /**
     * 获取yyyy.MM.dd格式的时间
     *
     * @param strTime /Date(毫秒数)/ 格式的时间
     * @return
     */
    public static String getMinTime(String strTime) {
        Date d = null;
        // Strips the wrapper to leave the millisecond count; for example "/Date(1500)/" becomes
        // "1500", then 1500L.
        String time = strTime.replace("/Date(", "").replace(")/", "");
        d = new java.util.Date(Long.parseLong(time));
        // A new formatter on each call, since SimpleDateFormat instances are not thread-safe; it
        // uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        String ovdTime = sdf.format(d);
        return ovdTime;
    }


    /**
     * 是否过期
     */
    public static boolean isOutDate(AssignmentYHMessageEntity yHMessage) {
        try {

            // A null EndDate or a non-numeric value throws here, and the catch below turns that
            // into false.
            String time = yHMessage.EndDate.replace("/Date(", "").replace(")/", "");
            Date date = new java.util.Date(Long.parseLong(time));
            // Network time wins over local time. The comparison is strict: with EndDate
            // "/Date(2000)/", a netTime of 2001 ms is expired, while exactly 2000 ms is not.
            if (yHMessage.netTime != null) {
                //网络时间与结束时间比较
                if (yHMessage.netTime.getTime() > date.getTime())
                    return true;
                else
                    return false;
            } else if (yHMessage.sysTime != null) {
                //本地系统时间与结束时间比较
                String time_Sys = yHMessage.sysTime.replace("/Date(", "").replace(")/", "");
                // sysTime uses the same wrapper format as EndDate.
                Date date_Sys = new java.util.Date(Long.parseLong(time_Sys));
                if (date_Sys.getTime() > date.getTime())
                    return true;
                else
                    return false;
            } else
                //没有可比较的时间，视为未过期
                return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, which is treated as not expired.
        return false;
    }

    /**
     * 是否和数据块的APPID相同
     */
    public static boolean isSameAppID(AssignmentYHMessageEntity yHMessage) {
        // A null record gives false; otherwise the AppID must equal the digital book's app id
        // exactly.
        String ApiId = AssignmentModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();
        if (yHMessage != null && yHMessage.AppID.equals(ApiId))
            return true;
        else
            return false;
    }
}
