/*
 * Holds the pay module's fixed strings: module name, base addresses, endpoint and page paths, and
 * activation API paths. PayActionDo joins a base address with DC_ACTIVE or an activation path to
 * form its request URLs.
 */
package com.zalrino.english.tempay.pay.net;

public class PayConstant {
    public static final String MODULE_NAME = "pay";
    public static final String MODULE_IP_ADRESS = "...";
    public static final String ACTIVATE_IP_ADRESS = "...";
    public static final String DC_ACTIVE = "/dc/active";

    public static final String GetCourseList = "/Api/DataHand/GetCourseList";
    public static final String Yx_GetCourseList = "/Api/YxDataHand/GetCourseList";

    public static final String GetPurchasenotesMiddle = "/pay789/purchasenotes.html";
    public static final String Getpurchasenotes ="/xc/purchasenotes.html";

    //得到支付方式列表
    public static final String PostPayList="/api/PayAction/PostPayList";
    //得到支付列表参数
    public static final String PostComboNew="/api/PayAction/PostComboNew";
    public static final String PostPaySuccessKey="/api/PayAction/PostPaySuccessKey";
    public static final String CreateOrderInfo="CreateOrderInfo";

    public static final String paySucceed="com.zalrino.synstudy.english.pay.paysucceed";

    // 通过使用激活码购买(验证激活码)激活信息
    public static final String VerifyCourseActivateKey = "/CourseActivateAPI/API/CourseActivate/VerifyCourseActivateKey";
    /**
     * getPayVerifyCourseActivateKey appends this path to the activate address.
     */
    public static final String PayVerifyCourseActivateKey = "/CourseActivateAPI/API/CourseActivate/PayVerifyCourseActivateKey";
}
