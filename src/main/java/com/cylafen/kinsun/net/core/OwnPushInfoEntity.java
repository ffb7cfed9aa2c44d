/*
 * Holds one recommendation push as a read-only data object. The class has only getters and nothing
 * assigns its fields, so every value stays null or zero until other code fills it. The object also
 * carries a nested OwnActiveInfoEntity. Because the class is Serializable, every field type,
 * including that nested object, must be serializable too.
 */
package com.cylafen.kinsun.net.core;

import java.io.Serializable;

/**
 * Desc : 为你推荐推送数据
 */

public class OwnPushInfoEntity implements Serializable{

    private String InnerPushSetID;//标识ID
    private String PushTitle;//推送标题
    private String PushContent;//推送内容
    private String TargetType;
    /**
     * Targeting values such as phone numbers, class, payment state, payment dates and device type
     * are all kept as raw strings. The class never splits or parses them.
     */
    private String Telephones;
    private String JoinClass;
    private String HasPay;
    private String PayStartDate;
    private String PayEndDate;
    private String DeviceType;
    /**
     * PushType and Status are the only int fields, so they read as 0 when missing, while the
     * String fields read as null.
     */
    private int PushType;
    private String RelationID;
    private String RelationName;
    private String Subject;
    private String Link;//链接
    private String PushTime;//推送时间
    private String ExpiryDate;//失效时间
    private String CreateTime;//创建时间
    private String CreateUser;//创建者
    private int Status;
    /**
     * Nested activity details, which may be null; callers must check before reading its getters.
     */
    private OwnActiveInfoEntity Activity;//导读活动
    private String AppIDs;//应用id
    private String LocationImg;
    /**
     * Exposure and click counts are strings, so callers must parse them before doing arithmetic.
     */
    private String ExposeNum;//曝光量
    private String ClickNum;//点击量

    public String getInnerPushSetID() {
        return InnerPushSetID;
    }

    public String getPushTitle() {
        return PushTitle;
    }

    public String getPushContent() {
        return PushContent;
    }

    public String getTargetType() {
        return TargetType;
    }

    public String getTelephones() {
        return Telephones;
    }

    public String getJoinClass() {
        return JoinClass;
    }

    public String getHasPay() {
        return HasPay;
    }

    public String getPayStartDate() {
        return PayStartDate;
    }

    public String getPayEndDate() {
        return PayEndDate;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public int getPushType() {
        return PushType;
    }

    public String getRelationID() {
        return RelationID;
    }

    public String getRelationName() {
        return RelationName;
    }

    public String getSubject() {
        return Subject;
    }

    public String getLink() {
        return Link;
    }

    public String getPushTime() {
        return PushTime;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public int getStatus() {
        return Status;
    }

    public OwnActiveInfoEntity getActivity() {
        return Activity;
    }

    public String getAppIDs() {
        return AppIDs;
    }

    public String getLocationImg() {
        return LocationImg;
    }

    public String getExposeNum() {
        return ExposeNum;
    }

    public String getClickNum() {
        return ClickNum;
    }
}
