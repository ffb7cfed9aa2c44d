/*
 * Holds the app module's shared string constants: relative login API paths, a site suffix, the
 * module name, two book type codes with display labels, a background sound asset path and one more
 * relative path.
 */
package com.king.sysclearning.platform.app.net;

public class AppConstant {
    public static final int minStaticticsUploadNum = 0;

    //网址后缀拼接
    public static final String AppSuffix = "SyscLearning";
    /*****************************************************登录模块********************************/
    public static final String AppLogin = "/api/Account/AppLogin";//登录
    /**
     * Like the other endpoint paths here, this one starts with a slash and carries no host, so it
     * is relative.
     */
    public static final String CodeLogin = "/api/ClassInfo/MobilePhone";
    public static final String HwOpenIdLogin = "/api/HMSAccount/HwOpenIdLogin";//华为登录


    /*****************************************************登录模块********************************/

    public static final String MODULE_NAME = "app";
    public static final String MODULE_IP_ADRESS = "...";
    //书籍类型码
    public static final String Readers = "100";
    public static final String DianDu = "1";
    //	教材目录
    public static final String DianDu_CH = "E-Book";
    public static final String Readers_CH = "配套阅读";
    //声音
    public static final String SOUND_MAIN_BACKGROUND = "app/soundEffect/bg.mp3";

    public static final String DC_ACTIVE = "/dc/active";
}
