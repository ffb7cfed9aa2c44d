/*
 * Holds the new-word module's name, id tag, request path, API method names and address.
 * NewwordcardActionDo joins these into its request URLs.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.net;

public class NewwordcardConstant {

    /**
     * 模块 Id 标签
     */
    public static final String MODULE_ID_TAG = "newwordcardModuleId";
    /**
     * 模块名称
     */
    public static final String MODULE_NAME = "newwordcard";
    /**
     * 服务 API 方法
     */
    public static final String MODULE_FUNCT = "GetPrimaryChineseCharacters";
    /**
     * API method name that getPinYinDatas calls.
     */
    public static final String MODULE_FUNCT_PY = "GetPrimaryChinesePinyin";
    /**
     * 模块IP地址
     */
    public static final String MODULE_IP_ADRESS = "...";
    /**
     * 模块请求路径
     */
    public static final String MODULE_METHOD_VIDEO = "dc/active";
}
