/*
 * Holds one promotion activity: id, title, description, content, image, url, type, start and end
 * times and a status. Fields are package-private, so code in this package can read or change them
 * without the accessors, and toString reports them all.
 */
package com.zalrino.english.tempay.pay.entity;

public class PayPromotionActivityInfo {

    /**
     * PromotionActivityID is a String even though toString prints it unquoted, like the int
     * fields.
     */
    String PromotionActivityID;
    String ActivityTitle;
    String ActivityDescribe;
    String ActivityContent;
    String ActivityImg;
    String ActivityUrl;

    @Override
    public String toString() {
        // Also prints the fields declared below the method; Java allows that, so their place in
        // the class does not change the output.
        return "PayPromotionActivityInfo{" +
                "PromotionActivityID=" + PromotionActivityID +
                ", ActivityTitle='" + ActivityTitle + '\'' +
                ", ActivityDescribe='" + ActivityDescribe + '\'' +
                ", ActivityContent='" + ActivityContent + '\'' +
                ", ActivityImg='" + ActivityImg + '\'' +
                ", ActivityUrl='" + ActivityUrl + '\'' +
                ", ActivityType=" + ActivityType +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Status=" + Status +
                '}';
    }

    int ActivityType;
    /**
     * StartTime and EndTime stay strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    String StartTime;
    String EndTime;
    /**
     * Status and ActivityType are bare int codes with no range checks and read 0 until set.
     */
    int Status;

    public String getPromotionActivityID() {
        return PromotionActivityID;
    }

    public void setPromotionActivityID(String promotionActivityID) {
        PromotionActivityID = promotionActivityID;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        ActivityTitle = activityTitle;
    }

    public String getActivityDescribe() {
        return ActivityDescribe;
    }

    public void setActivityDescribe(String activityDescribe) {
        ActivityDescribe = activityDescribe;
    }

    public String getActivityContent() {
        return ActivityContent;
    }

    public void setActivityContent(String activityContent) {
        ActivityContent = activityContent;
    }

    public String getActivityImg() {
        return ActivityImg;
    }

    public void setActivityImg(String activityImg) {
        ActivityImg = activityImg;
    }

    public String getActivityUrl() {
        return ActivityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        ActivityUrl = activityUrl;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
