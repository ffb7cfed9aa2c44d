/*
 * Holds the data for one reading activity in a push. Fields are only read here and never assigned,
 * so they stay null or zero until other code fills them. It implements Serializable because
 * OwnPushInfoEntity, which is also Serializable, keeps one of these in its Activity field.
 */
package com.cylafen.kinsun.net.core;

import java.io.Serializable;

public class OwnActiveInfoEntity implements Serializable{
    private String ActivityID;//导读活动id
    private String ActivityTitle;//标题
    private String ActivityDescribe;//描述
    private int ActivityType;
    /**
     * Start and end times are kept as strings and not parsed here, so callers must handle the
     * format.
     */
    private String StartTime;//开始时间
    private String EndTime;//结束时间
    private int Sort;
    /**
     * The creation date is a string as well, with no parsing in this class.
     */
    private String CreateDate;
    private String CreateUser;
    private int Status;//状态

    public String getActivityID() {
        return ActivityID;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public String getActivityDescribe() {
        return ActivityDescribe;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getSort() {
        return Sort;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public int getStatus() {
        return Status;
    }
}
