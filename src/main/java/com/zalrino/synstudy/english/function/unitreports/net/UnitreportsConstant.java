package com.zalrino.synstudy.english.function.unitreports.net;

public class UnitreportsConstant {
    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_NAME="unitreports";
}
