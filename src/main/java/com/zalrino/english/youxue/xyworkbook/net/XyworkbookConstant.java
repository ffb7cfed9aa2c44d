/*
 * Fixed strings for the xyworkbook module: its name, an extra key for restoring previous-screen
 * data, and its address.
 */
package com.zalrino.english.youxue.xyworkbook.net;

/**
 * 常量表
 */
public class XyworkbookConstant {
    public static final String MODULE_NAME = "xyworkbook";

    /**
     * 回显上个界面数据的标签
     */
    public static final String MODULE_ID_TAG = "xyworkbookModuleId";

    /**
     * 模块jar包ip地址
     */
    public static final String MODULE_IP_ADRESS = "...";


}
