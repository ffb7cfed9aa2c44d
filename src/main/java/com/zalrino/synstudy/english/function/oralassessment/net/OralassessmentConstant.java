/*
 * Constants holding the module name and the default address string that OralassessmentActionDo
 * reads.
 */
package com.zalrino.synstudy.english.function.oralassessment.net;

public class OralassessmentConstant {
    public static final String MODULE_NAME = "oralassessment";
    public static final String MODULE_IP_ADRESS = "...";
}
