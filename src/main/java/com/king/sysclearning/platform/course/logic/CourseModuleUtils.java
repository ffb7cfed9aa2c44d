/*
 * Debounces taps: a click within 1000 ms of the last accepted one counts as fast.
 */
package com.king.sysclearning.platform.course.logic;

public class CourseModuleUtils {
	private static long lastClickTime;

	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
