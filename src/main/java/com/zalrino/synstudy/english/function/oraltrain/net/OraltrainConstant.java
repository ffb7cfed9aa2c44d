/*
 * Holds fixed string constants for this module: its name, which matches the name the module
 * service registers with, its IDs and a request path.
 */
package com.zalrino.synstudy.english.function.oraltrain.net;

public class OraltrainConstant {

    // 模块的定义
    public static final String MODULE_NAME = "oraltrain"; // 模块名称
    public static final String MODULE_ID = "69"; // 模块id
    public static final String TEST_MODULE_ID = "71";//测试环境
    public static final String DC_ACTIVE = "/dc/active";

    public final static String ClassDataParams = "ClassDataParams";
    public final static String MODULE_IP_ADRESS = "...";// 模块的IP地址
}
