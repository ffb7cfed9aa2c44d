/*
 * Names the bookvideo module, its video-list endpoint path and the default server address used to
 * build requests.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.net;

/**
 * 动画--常量
 */
public class BookvideoConstant {

    public static final String MODULE_NAME = "bookvideo";
    public static final String MODULE_METHOD_VIDEO = "dc/active";//查询单元下的所有动画
    public static final String MODULE_IP_ADRESS = "...";//本模块访问服务器默认地址
    public static final String MODULE_ID_TAG = "bookvideoModuleId"; //module ID的TAG


}
