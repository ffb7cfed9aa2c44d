/*
 * Describes one promotion activity: its ID, title, description, content, image and link strings, a
 * type code, start and end times, a status code, a creation date and user, and a sort value.
 * Because it implements Serializable without declaring a serial version ID, Java serialization
 * computes that ID from the class shape. Adding, removing or retyping a field therefore changes
 * the ID and stops older serialized copies from being read back.
 */
package com.zalrino.synstudy.english.function.prereader.entity;

import java.io.Serializable;

public class PreReaderShareActivityEntity implements Serializable {

    private int PromotionActivityID;
    private String ActivityTitle;
    private String ActivityDescribe;
    private String ActivityContent;
    /**
     * The image and the link are plain strings, and nothing here checks that they hold a valid
     * location.
     */
    private String ActivityImg;
    private String ActivityUrl;
    private int ActivityType;
    /**
     * Start and end times are kept as raw strings; no comparison with the current time happens in
     * this class.
     */
    private String StartTime;
    private String EndTime;
    /**
     * Status and ActivityType are bare ints whose values this class neither defines nor checks.
     */
    private int Status;
    private String CreateDate;
    private int CreateUser;
    /**
     * Sort is only stored; this class never orders activities by it.
     */
    private int Sort;

    public int getPromotionActivityID() {
        return PromotionActivityID;
    }

    public void setPromotionActivityID(int promotionActivityID) {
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(int createUser) {
        CreateUser = createUser;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
