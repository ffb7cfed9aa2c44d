/*
 * Holds one user coupon record. Its date fields are strings in the "/Date(milliseconds)/" form
 * that AssignmentMethodService parses; netTime or sysTime supplies the current time for its expiry
 * check.
 */
package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;
import java.util.Date;

/** 用户优惠信息 */
public class AssignmentYHMessageEntity  implements Serializable {

    public String ID;
    public String UserID;
    public String TicketID;
    public String StartDate;
    public String EndDate;
    public String Status;
    public String IsCoupon;
    public String ImgUrl;
    public String AppID;
    public String TickStatus;
    public String TicketName;
    public String Price;
    public String Type;
    public String CourseID;
    public String ModularID;
    public String OrderID;
    public String CreateTime;

    /** 网络时间 */
    public Date netTime;
    /** 本地系统时间 */
    public String sysTime;
}
