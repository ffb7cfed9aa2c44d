package com.cylafen.kinsun.core.util;

/**
 * 描述:Event BUS 编号常量类.
 */
public class EventCode {

    /** EVENT_GUIDE_GET 用户注册成功，然后通知首页-处理领取屏显功能 **/
    public static final int EVENT_GUIDE_GET  = 1000;

    /** 从网页中拦截方法跳转到vip **/
    public static final int EVENT_GOTO_VIP_PAGE  = 1001;

    /** webview链接拦截 **/
    public static final int EVENT_WEBVIEW_URL_INTERCEPT  = 1002;

    /** 点击领取屏显成功 **/
    public static final int EVENT_GUIDE_COMPELTE_SUCCESS  = 1003;

    /** 用户点击按钮 完成**/
    public static final int EVENT_DONE = 1004;

    /** 用户点击按钮 不要了**/
    public static final int EVENT_NO_FINISH = 1005;

    /** 通知首页执行升级沟通 **/
    public static final int EVENT_UPDATA = 1006;

    /** 用户点击按钮 **/
    public static final int EVENT_ONCLICK_2 = 1007;

    /** 用户点击按钮 **/
    public static final int EVENT_ONCLICK_1 = 1008;

    /** MQTT 消息上传 **/
    public static final int EVENT_UPLOAD = 1009;

    /** 长按 fab 按钮，进入二维码页面 **/
    public static final int EVENT_C =1010;

    /** 分享七日会员 **/
    public static final int EVENT_SHARE_SEVEN_DAY =1011;

    /** 微信分享成功 分享七天试用**/
    public static final int EVENT_WEIXSUCCESS_SHARE =1012;

    /**微信分享失败 **/
    public static final int EVENT_WEIXFAIL =1013;

    /** 微信分享取消**/
    public static final int EVENT_WEIXCANCLE =1014;

    /** 支付请求成功**/
    public static final int EVENT_ORDER_PAY_SUCCESS =1015;

    /** 扫码成功**/
    public static final int EVENT_SCAN_CODE_FINISH =1016;

    /**下载apk完成**/
    public static final int EVENT_DOWN_APK_FINISH =1017;

    /**QQ空间分享结果**/
    public static final int EVENT_QQCORE =1018;

    /**微信好友分享结果**/
    public static final int EVENT_WEIXCORE =1019;

    /**分享对话框关闭**/
    public static final int EVENT_CLOSE_SHARE_DIALOG =1020;

    /**支付成功 分享会员页面，分享失败**/
    public static final int EVENT_PAY_SUCCESS_SHARE_FAIL =1021;

    /**分享成功 异常分享结果处理**/
    public static final int EVENT_SHARE_CORE =1022;

    /**再次领取屏显**/
    public static final int EVENT_GUIDE_GET_AGIAN =1023;

    /**指导页面分享领取结果**/
    public static final int EVENT_GUIDE_SHARE_VIP =1024;

    /**分享会员页面，分享结果**/
    public static final int EVENT_SHARE_VIP_CORE =1025;

    /**支付成功 分享会员页面，分享成功**/
    public static final int EVENT_PAY_SUCCESS_SHARE_VIP =1026;

    /**支付成功 分享成功 完成操作**/
    public static final int EVENT_PAY_SUCCESS_SHARE_SUCCESS =1027;

    /**支付成功 取消分享**/
    public static final int EVENT_SHARE_CANCLE =1028;

    /**关闭首页对话框**/
    public static final int EVENT_DIALOG_CLOSE =1029;

    /**语文例子默认页面 进入语文朗读背诵**/
    public static final int EVENT_YUWEN_READRECITE =1030;

    /**语文朗读背诵结果**/
    public static final int EVENT_YUWEN_READRECITE_RESULT =1031;

    /**用户协议**/
    public static final int EVENT_USER_AGREE_MENT =2000;

    /**用户取消**/
    public static final int EVENT_USER_REFUSE_AGREE_MENT =2001;

    /**用户code 用户同意了用户协议**/
    public static final int EVENT_USER_AGREE_MENT_CODE =2002;

    /**用户code 用户同意了隐私协议**/
    public static final int EVENT_USER_PRIVATE_CODE =2003;

    /**用户code 用户权限提示界面**/
    public static final int EVENT_USER_POWER_CODE =2004;

    /**用户code 用户权限提示界面取消**/
    public static final int EVENT_USER_POWER_CANCEL =2005;

    /***用户退出登录 *****/
    public static final int EVENT_USER_OUT_LOGIN =2006;

}
