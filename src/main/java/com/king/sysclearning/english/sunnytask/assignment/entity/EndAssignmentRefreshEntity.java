package com.king.sysclearning.english.sunnytask.assignment.entity;

/**
 * 期末评测刷新事件
 */
public class EndAssignmentRefreshEntity {
}
