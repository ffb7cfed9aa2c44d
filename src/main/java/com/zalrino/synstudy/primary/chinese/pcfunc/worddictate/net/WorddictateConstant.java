/*
 * Fixed strings for the word-dictation module: its name, request path, function name, default
 * address and an ID tag key.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.net;

public class WorddictateConstant {
    public static final String MODULE_NAME = "worddictate";
    public static final String MODULE_METHOD_VIDEO = "dc/active";
    public static final String MODULE_FUNCT = "GetPrimaryWordDictation";
    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_ID_TAG="worddictateModuleId";
}
