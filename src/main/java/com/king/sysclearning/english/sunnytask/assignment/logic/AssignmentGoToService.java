/*
 * Builds the Intents that move between assignment screens. Most methods fill an
 * AssignmentParamEntity, and each one starts an activity. The target is AssignmentMainActivity,
 * with an "index" extra choosing its tab (1 for the list, 2 for the report), or
 * EndTaskDetailActivity, with a "type" extra choosing answering or review mode. The parameter
 * entity travels under its class's canonical name as the extra key, so the receiver must read it
 * back with that same key.
 */
package com.king.sysclearning.english.sunnytask.assignment.logic;

import android.content.Context;
import android.content.Intent;

import com.king.sysclearning.english.sunnytask.assignment.AssignmentMainActivity;
import com.king.sysclearning.english.sunnytask.assignment.EndTaskDetailActivity;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity;
import com.zalrino.sunnytask.utils.QuestionUtil;

/** 作业模块, 跳转逻辑 */
public class AssignmentGoToService {

    /** 返回期末试卷主页面 */
    public static void goSchoolMain(Context context, String ModuleID, String ModuleName, String BookID, String resourDir) {
        // Whatever getUserID returns goes into the entity as is; this method does not check it.
        String UserId = AssignmentModuleService.getInstance().iUser().getUserID();
        AssignmentParamEntity paramEntity = new AssignmentParamEntity();
        paramEntity.ModuleID = ModuleID;
        // Only a null name gets the default; an empty string is passed through unchanged.
        if (ModuleName == null) {
            ModuleName = "期末评测卷";
        }
        paramEntity.ModuleName = ModuleName;
        paramEntity.BookID = BookID;
        paramEntity.UserId = UserId;
        paramEntity.resourDir = resourDir;

        Intent intent = new Intent(context, AssignmentMainActivity.class);
        intent.putExtra(AssignmentParamEntity.class.getCanonicalName(),paramEntity);
        // Index 1 opens the second fragment, the assignment list.
        intent.putExtra("index", 1);//作业主界面的第二个Fragment,作业列表界面
        context.startActivity(intent);
    }

    /**
     * 进入查看模式
     *
     * @param viewFromNet 是否是从网络浏览;
     */
    public static void goEndAssignmentQuestionFragmentReview(Context context, String CatalogID, String CatalogName, boolean viewFromNet) {
        Intent intent = new Intent(context, EndTaskDetailActivity.class);
        intent.putExtra("catalogId", CatalogID);
        intent.putExtra("catalogName", CatalogName);
        // Type "StuDetails" puts the detail screen in review mode, where initJazzyPager hides the
        // unanswered tip.
        intent.putExtra("isDo", "0");
        intent.putExtra("type","StuDetails");
        // Passed as a boolean extra, not as a string like the others.
        intent.putExtra("StuDetails_View_From_Net", viewFromNet);
        context.startActivity(intent);
    }

    /** 跳转到作业详情, 具体做题 */
    public static void goEndAssignmentQuestionFragment(Context context, final AssignmentParamEntity paramEntity) {
        String UserId = AssignmentModuleService.getInstance().iUser().getUserID();

        // Without a user id nothing is configured or started, and the caller gets no signal.
        if (UserId == null) {
            return;
        }

        /** 配置期末做题参数 */
        QuestionUtil.configEndQuestion(UserId, paramEntity.resourDir, AssignmentModuleService.getInstance().getModuleName());

        // Only the exact string "0" opens answering mode; "1", null or any other value goes to the
        // report.
        if ("0".equals(paramEntity.IsSubmit)) {
            Intent intent = new Intent(context, EndTaskDetailActivity.class);
            intent.putExtra(AssignmentParamEntity.class.getCanonicalName(),paramEntity);
            intent.putExtra("catalogId", paramEntity.CatalogID);
            intent.putExtra("catalogName", paramEntity.CatalogName);
            intent.putExtra("type","StuDoWork");
            context.startActivity(intent);
        } else {//跳转到报告界面
            Intent intent = new Intent(context, AssignmentMainActivity.class);
            intent.putExtra("index",2);// 作业主界面的第三个Fragment,报告界面
            // The string "false" here, versus "true" in goAndViewEndAssignmentReportFragment, is
            // read by the report screen.
            intent.putExtra("ingroeEndAssignmentReportBottomFuction","false");
            intent.putExtra(AssignmentParamEntity.class.getCanonicalName(),paramEntity);
            context.startActivity(intent);
        }
    }

    /** 跳转到作业报告 */
    public static void goAndViewEndAssignmentReportFragment(Context context ,String UserId , String BookID ,String CatalogID , String CatalogName){

        // A fresh entity, so ModuleID, ModuleName and resourDir stay null.
        AssignmentParamEntity paramEntity = new AssignmentParamEntity();
        paramEntity.UserId = UserId;
        paramEntity.BookID = BookID;
        paramEntity.CatalogID = CatalogID;
        paramEntity.CatalogName = CatalogName;
        // Marked as submitted, matching the report view it opens.
        paramEntity.IsSubmit = "1";

        Intent intent = new Intent(context, AssignmentMainActivity.class);
        intent.putExtra(AssignmentParamEntity.class.getCanonicalName(),paramEntity);
        intent.putExtra("index",2);// 作业主界面的第三个Fragment,报告界面
        intent.putExtra("ingroeEndAssignmentReportBottomFuction","true");
        context.startActivity(intent);

    }

    /** 跳转到作业报告 */
    public static void goEndAssignmentReportFragment(Context context ,AssignmentParamEntity paramEntity) {
        // Passes null, so the report-details extra is simply left out.
        goEndAssignmentReportFragment(context , paramEntity ,null);
    }
    /** 跳转到作业报告 */
    public static void goEndAssignmentReportFragment(Context context ,AssignmentParamEntity paramEntity,EndAssignmentReportsEntity reportDetailList) {

        Intent intent = new Intent(context, AssignmentMainActivity.class);
        // 有报告详情时一并传递
        if (reportDetailList != null){
            // Added only when present, so the receiver must cope with the key being absent.
            intent.putExtra(EndAssignmentReportsEntity.class .getCanonicalName() , reportDetailList);
        }
        intent.putExtra(AssignmentParamEntity.class.getCanonicalName(),paramEntity);
        intent.putExtra("index",2);// 作业主界面的第三个Fragment,报告界面
        intent.putExtra("ingroeEndAssignmentReportBottomFuction","false");
        context.startActivity(intent);

    }
}
