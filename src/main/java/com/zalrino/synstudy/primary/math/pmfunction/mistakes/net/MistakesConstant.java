/*
 * Fixed strings for the mistakes module: its name, its default server base address and a request
 * path.
 */
package com.zalrino.synstudy.primary.math.pmfunction.mistakes.net;

public class MistakesConstant {
    public final static String MODULE_NAME = "mistakes";

    public final static String MODULE_IP_ADRESS = "http://203.0.113.10:9107/";

    public final static String MODULE_METHOD_PATH = "dc/active";
}
