/*
 * Holds the prereader module's fixed strings, including the /dc/active path PrereaderActionDo
 * appends to every request address.
 */
package com.zalrino.synstudy.english.function.prereader.net;

public class PrereaderConstant {

    public static final String MODULE_NAME = "prereader";

    /**
     * Mutable static flag, shared by all code in the process.
     */
    public static boolean isHadOpenCocos = false;

    public static final String MODULE_IP_ADRESS = "...";
    public static final String DC_ACTIVE = "/dc/active";

    public static final String CLOSE_ACTION = "com.zalrino.synstudy.english.preread.exitCocos";

}
