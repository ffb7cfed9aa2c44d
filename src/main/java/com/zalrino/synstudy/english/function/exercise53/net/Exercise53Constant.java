/*
 * Constants for the exercise53 module, plus one public static Boolean flag that can be changed and
 * starts as false.
 */
package com.zalrino.synstudy.english.function.exercise53.net;

public class Exercise53Constant {
	public static final String MODULE_NAME = "exercise53";
	public static final String MODULE_ID_TAG = "exercise53ModuleId";
	public static final String MODULE_IP_ADRESS = "...";
	public static Boolean EXERCISE_DOWORK_END=false;
}
