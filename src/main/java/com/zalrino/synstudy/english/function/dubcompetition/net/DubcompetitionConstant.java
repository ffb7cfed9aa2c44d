/*
 * Names the dubbing competition module, its default address, its shared request path and two
 * dubbing model kinds.
 */
package com.zalrino.synstudy.english.function.dubcompetition.net;

public class DubcompetitionConstant {
    public static final String MODULE_NAME = "dubcompetition";
    public static final String MODULE_IP_ADRESS = "...";

    public static final String DC_ACTIVE = "/dc/active"; // 配音比赛

    /**
     * Ids pair with the names below: 1 with 课内配音, 2 with 课外配音.
     */
    public static final int Model_Keneipeiyin_Id = 1; //配音大赛课内配音
    public static final int Model_Kewaipeiyin_Id = 2; //配音大赛课外配音

    public static final String Model_Keneipeiyin_Name = "课内配音";
    public static final String Model_Kewaipeiyin_Name = "课外配音";
}
