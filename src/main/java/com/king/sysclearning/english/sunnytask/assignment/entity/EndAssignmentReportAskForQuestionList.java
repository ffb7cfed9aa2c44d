/*
 * Request parameters selecting one user's results for one assignment catalog.
 */
package com.king.sysclearning.english.sunnytask.assignment.entity;

import java.io.Serializable;

/**
 * 期末其评测卷，根据作业ID和用户ID请求评测结果
 */
public class EndAssignmentReportAskForQuestionList implements Serializable {
    public String UserID;
    public String CatalogID ;

}
