/*
 * Holds the module's constants: request paths appended to the base address in AssignmentActionDo,
 * the name returned by getModuleName, and the protocol version PROTOV sent with the paper-list
 * request.
 */
package com.king.sysclearning.english.sunnytask.assignment.net;

public class AssignmentConstant {

    /**
     * These two paths are plain mutable statics, unlike the final paths below.
     */
    public static String GetQuestionList = "/ExamPaperApi/Question/GetQuestionList";
    public static String UploadStuAnswerList = "/ExamPaperApi/Question/UploadStuAnswerList";

    public static final String MODULE_ID_TAG = "assignmentModuleId";

    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_NAME = "assignment";
    /**
     * doEndAssignmentListEntity
     * 获取试卷列表接口;
     */
    public static final String doEndAssignmentListEntity     ="/ExamPaperApi/Question/GetBookAndCatalogList";

    /**
     * doEndAssignmentReportEntity
     * 课程学习报告;
     */
    public static final String doEndAssignmentReportEntity     ="/ExamPaperApi/Question/GetStuCatalog";

    public static final String PROTOV = "V1"; //通用协议版本号,针对此模块

    /**
     * doEndAssignmentReportPopUPEntity
     *   获取账户的优惠券信息
     *
     */
    public static final String doEndAssignmentReportPopUPEntity     ="/api/Ticket/IsUserTicketByUserIdAndTotalscore";

    public static String ingroeEndAssignmentReportBottomFuction    = "ingroeEndAssignmentReportBottomFuction";

}
