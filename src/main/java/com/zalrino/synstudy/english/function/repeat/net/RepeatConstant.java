/*
 * String keys and item codes for the repeat feature, plus mutable static flags that any class can
 * read and write as process-wide shared state.
 */
package com.zalrino.synstudy.english.function.repeat.net;

public class RepeatConstant {
    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_NAME = "repeat";
    public static final String REPORT_SCORE = "recordScore";
    public static final String ITEM_1003 = "1003";
    public static final String ITEM_1004 = "1004";

    public static final String MODULE_PARAMS = "moduleParams";
    public static final String MODULE_CONFIG = "moduleConfig";
    public static final String ITEM_DETAIL_DATA = "itemDetailData";
    public static final String ITEM_TYPE = "itemType";
    public static final String USER_VIDEO_ID = "userVideoID";
    public static final String DO_HOMEWORK_SECOND = "doHomeWorkSecond";
    public static final String ITEM_1001 = "1001";
    public static final String ITEM_1002 = "1002";
    /**
     * Unlike the constants around it, these are plain static fields with no synchronization, so
     * their values persist between screens until reset.
     */
    public static boolean isOpenNextItem = false;
    public static boolean isLastPositionItem = false;
    /**
     * 练习、巩固、消灭模块满足点击次数
     */
    public static final String SUB_MODULE_STR = "subModuleStr";
    public static final String NEED_COMPLETED_TIMES = "needCompletedTimes";
    /**
     * 判断一、二模块的第一次强制去往下级模块的条件判断
     */
    public static final String IS_LAST_TIME_TO_NEXT_MODULE = "isLastTimeToNextModule";
    /**
     * 标识作业刷新数据，翻页回到主页需要刷新数据
     */
    public static boolean isNeedRefreshMain = true;
}
