/*
 * Holds the walkman module's name, used as its module key, and a module address constant.
 */
package com.zalrino.synstudy.english.function.walkman.net;

public class WalkmanConstant {

    public static final String MODULE_NAME = "walkman";

   public static final String MODULE_IP_ADRESS = "...";

}
