/*
 * Wraps a single course as a public field with no accessors.
 */
package com.king.sysclearning.platform.app.entity;

import com.king.sysclearning.platform.course.entity.CourseEntity;

/**
 * 个人中心最近课本实体
 *
 */
public class AppUserRecentBookEntity {

    public CourseEntity course;
}
