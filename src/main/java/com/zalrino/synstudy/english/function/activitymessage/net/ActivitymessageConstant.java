/*
 * Fixed strings for this module: the request path appended to the base address, and its registry
 * name.
 */
package com.zalrino.synstudy.english.function.activitymessage.net;

/**
 * 常量类
 */
public class ActivitymessageConstant {
    public static final String DC_ACTIVE = "/dc/active";
    public final static String MODULE_IP_ADRESS = "...";
    /***************************************常量**********************************/
    public static final String MODULE_NAME = "activitymessage";
}
