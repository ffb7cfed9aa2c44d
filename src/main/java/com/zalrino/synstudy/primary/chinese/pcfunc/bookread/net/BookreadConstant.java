/*
 * Module name, endpoint path and function name that BookreadActionDo uses to build its e-book
 * requests.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.net;

public class BookreadConstant {
    public static final String MODULE_NAME = "bookread";
    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_METHOD_VIDEO = "dc/active";
    public static final String MODULE_FUNCT = "GetPrimaryChineseEBook";

}
