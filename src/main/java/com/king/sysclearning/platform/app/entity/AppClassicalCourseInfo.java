/*
 * Holds one promotional activity record as public, mutable fields with no validation or defaults
 * beyond Java's own, so the strings start as null and the ints start as zero.
 */
package com.king.sysclearning.platform.app.entity;

public class AppClassicalCourseInfo {
    public String ActivityTitle;

    public String ActivityDescribe;

    public int ActivityType;

    public String StartTime;

    public String EndTime;

    public String AppletID;

    public String ActivityContent;

    public String PromotionActivityID;

    public int Status;

    public String ActivityImg;

    public String ActivityUrl;

    /**
     * Lists the fields in an order different from their declaration. String values are quoted and
     * ints are not, and null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "AppClassicalCourseInfo{" +
                "PromotionActivityID='" + PromotionActivityID + '\'' +
                ", ActivityTitle='" + ActivityTitle + '\'' +
                ", ActivityDescribe='" + ActivityDescribe + '\'' +
                ", ActivityContent='" + ActivityContent + '\'' +
                ", ActivityImg='" + ActivityImg + '\'' +
                ", ActivityUrl='" + ActivityUrl + '\'' +
                ", ActivityType=" + ActivityType +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Status=" + Status +
                ", AppletID='" + AppletID + '\'' +
                '}';
    }
}
