/*
 * Records one period of use as a second count with start and end strings. Nothing here checks that
 * the seconds match the two times.
 */
package com.king.sysclearning.platform.app.entity;

import java.io.Serializable;

public class AppModuleUsePeriodInfo implements Serializable {
    /**
     使用时长
     */
    public int seconds;
    /**
     使用起始
     * */
    public String starttime;

    /**
     使用结束
     * */
    public String endtime;
}
