/*
 * Constants for the oldpay module: its name, the default address returned by OldpayActionDo, and a
 * pay-success key string.
 */
package com.king.sysclearning.paypkg.oldpay.net;

/**
 * 模块对外属性
 */

public class OldpayConstant {

    /** 模块名称 **/
    public static final String     MODULE_NAME       = "oldpay";

    /** 模块ip **/
    public static final String     MODULE_IP_ADRESS  = "...";

    public static final String     paySucceed = "com.zalrino.synstudy.english.pay.paysucceed";


}
