/*
 * Formats report numbers for display, returning "----" when the value is zero or negative.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UnitreportsDataHelp {

	/**
	 * 功能：格式化显示数据
	 * 
	 * 参数 @param score
	 * 参数 @return    
	 *
	 */
	public static String getFloatData(double score) {
		String result = "----";
		// Rounds down to at most one decimal: 87.96 gives "87.9" and 90.0 gives "90".
		if (score > 0) {
			// 构建方式
			DecimalFormat decimalFormat = new DecimalFormat("#0.#");
			// 设置舍弃模式
			decimalFormat.setRoundingMode(RoundingMode.FLOOR);
			result = decimalFormat.format(score);
		}
		return result;
	}

	/**
	 * 功能：格式化秒
	 * 
	 * 参数 @param secound 秒
	 * 参数 @return    
	 *
	 */
	public static String timeParse(long secound) {
		String result = "----";
		if (secound > 0) {
			long duration = secound * 1000;
			long minute = duration / (60 * 1000);
			// Seconds left after whole minutes: 125 gives 2 minutes and 5 seconds, shown as 2分5秒.
			long seconds = Math.round(duration % (60 * 1000) / 1000f);
			result = minute + "分";
			result += seconds + "秒";
		}
		return result;
	}

}
