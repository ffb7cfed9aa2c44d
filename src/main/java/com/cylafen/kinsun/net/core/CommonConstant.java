/*
 * Four shared string constants whose values match their names in camel case, so all callers use
 * one spelling.
 */
package com.cylafen.kinsun.net.core;

public class CommonConstant {

    public static final String SELF_LEARN_CONTENT = "selfLearnContent";
    public static final String SELF_LEARN_MODULE = "selfLearnModule";
    public static final String SELF_LEARN_CATALOGUE  = "selfLearnCatalogue";
    public static final String SELF_LEARN_SOURCE_CATALOGUE = "selfLearnSourceCatalogue";
}
