/*
 * Pairs a course version entity with an int view type. The getters return the public fields
 * directly, so callers may read or write either way.
 */
package com.king.sysclearning.platform.app.entity;

import com.king.sysclearning.platform.course.entity.CourseVersionEntity;

import java.io.Serializable;

public class AppMainDataEntity implements Serializable {

    public CourseVersionEntity mSubjectEntity;
    public int mViewType;

    public int getViewType() {
        return mViewType;
    }

    public CourseVersionEntity getAppSubjectEntity() {
        return mSubjectEntity;
    }
}
