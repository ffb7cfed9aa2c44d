/*
 * Module name, server address and protocol version for studyfilm, plus two relative payment API
 * paths.
 */
package com.zalrino.synstudy.english.function.studyfilm.net;

/**
 * 
 * 本模块的地址配置和URL协议配置。 
 *
 */

public class StudyfilmConstant
{
    public final static String MODULE_NAME = "studyfilm";
    public final static String MODULE_IP_ADRESS = "...";
    /**
     * Sent as the Version query parameter of the index page URL.
     */
    public static final String Version = "V1";

    public static final String surePayUrl = "/api/PaySpokenBroadcas/PaySuccess";
    public static final String payUrl = "/api/PaySpokenBroadcas/GetOrderID";

}
