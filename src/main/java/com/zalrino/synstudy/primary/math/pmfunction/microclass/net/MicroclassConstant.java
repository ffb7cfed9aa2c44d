package com.zalrino.synstudy.primary.math.pmfunction.microclass.net;

/**
 * Summary  常量
 */

public class MicroclassConstant {
    /*----------------  服务器地址 --------------*/
    public final static String MODULE_IP_ADRESS = "...";

    /*-------  模块方法地址 ------*/
    public final static String MODULE_METHOD_PATH = "dc/active";

    // ------模块名称
    public final static String MODULE_NAME = "microclass";
}
