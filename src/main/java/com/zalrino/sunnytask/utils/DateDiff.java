/*
 * Static time helpers: a formatted current timestamp in the default locale, whole minutes between
 * setStartTime and getMinutes through shared static fields, and the text before a timestamp's
 * first space.
 */
package com.zalrino.sunnytask.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDiff {

private static long startTime,endTime;
	
	private static long ns = 1000 * 60; 

	private static final String tag = "DateDiff";

	public static String getCurrentTime(){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String text = sdf.format(date);
		return text;
	}
	
	public static int getMinutes(){
		setEndTime(System.currentTimeMillis());
	    Log.e(tag, "endTime: "+endTime);	 
	    // Milliseconds divided by ns (60000 per minute), then rounded: 150000 ms gives 2.5 and
	    // returns 3. Without a prior setStartTime, startTime is 0 and the count runs from the
	    // epoch.
	    float result = (float)(endTime - startTime)/ns;
	    Log.e(tag, "minutes: "+result);	 
	    int iResult = Math.round(result);
	    return iResult;//分钟
	}
	
	private static void setEndTime(long mills){
		endTime = mills;
	}
	
	public static void setStartTime(){
		startTime = System.currentTimeMillis();
	    Log.e(tag, "startTime: "+startTime);	 
	}
	
	public static String getYYMMdd(String dateTime){
		String ret = "";
		// Null or space-free input returns an empty string.
		if(null == dateTime || !dateTime.contains(" ")){
			return ret;
		}
		String str[] = dateTime.split(" ");
		if(null != str && str.length > 0){
			ret = str[0];
		}
		return ret;
	}
	
}
