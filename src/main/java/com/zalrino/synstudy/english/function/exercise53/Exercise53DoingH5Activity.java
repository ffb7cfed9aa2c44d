/*
 * Shows an exercise page as a web page by building its URL from the launch intent. getUrl reads
 * the extras into inherited fields, turning absent strings into "" (or "0" for two of them). It
 * then picks the report or the index path under the H5 address from Exercise53ModuleService and
 * appends the catalogue ID and the user ID. Before returning the URL it registers a history save
 * path. Pause, back and finish all pause statistics through the same service singleton, and back
 * and finish also reset OwnStatistics.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.function.exercise53.logic.Exercise53ModuleService;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

@Route(path = "/exercise53/Exercise53DoingH5")
public class Exercise53DoingH5Activity extends ExerciseAbstractH5Activity{

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("exercise53_bg_color_blue");
    }

    @Override
    public String getUrl() {
        String weburl;
        Intent intent = getThisIntent();
        String catalogueID = intent.getStringExtra("catalogueID");
        selfLearnStarState = intent.getStringExtra("SelfLearnStarState");
        if (StringUtils.isEmpty(selfLearnStarState)) {
            selfLearnStarState = "";
        }
        marketBookCatalogID = intent.getStringExtra("MarketBookCatalogID");
        if (StringUtils.isEmpty(marketBookCatalogID)) {
            marketBookCatalogID = "";
        }
        moduleID = intent.getStringExtra("ModuleID");
        if (StringUtils.isEmpty(moduleID)) {
            moduleID = "";
        }
        modelID = intent.getStringExtra("ModelID");
        if (StringUtils.isEmpty(modelID)) {
            modelID = "";
        }
        moduleName = intent.getStringExtra("ModuleName");
        if (StringUtils.isEmpty(moduleName)) {
            moduleName = "";
        }
        isDoWork = intent.getBooleanExtra("isDoWork", false);
        isArrangeWork = intent.getBooleanExtra("isArrangeWork", false);
        SetHomeworkID = intent.getStringExtra("SetHomeworkID");
        if (StringUtils.isEmpty(SetHomeworkID)) {
            SetHomeworkID = "";
        }
        SetHomeworkItemID = intent.getStringExtra("SetHomeworkItemID");
        if (StringUtils.isEmpty(SetHomeworkItemID)) {
            SetHomeworkItemID = "";
        }
        BookID = intent.getStringExtra("BookID");
        if (StringUtils.isEmpty(BookID)) {
            BookID = "";
        }
        isReport = intent.getBooleanExtra("isReport", false);

        // IsCompleteByModule and parentSelfLearnStarState default to "0", not "", so later readers
        // of these fields always get a digit string.
        isCompleteByModule = intent.getStringExtra("IsCompleteByModule");
        if (StringUtils.isEmpty(isCompleteByModule)) {
            isCompleteByModule = "0";
        }

        // parentModuleID has no default and stays null when the extra is absent.
        parentModuleID = intent.getStringExtra("parentModuleID");
        parentSelfLearnStarState = intent.getStringExtra("parentSelfLearnStarState");
        if (StringUtils.isEmpty(parentSelfLearnStarState)) {
            parentSelfLearnStarState = "0";
        }

        String user_id =iUser().getUserID();
        String baseUrl = Exercise53ModuleService.getInstance().getH5IpAddress();
        String reportUrl = baseUrl + "/activitybook/#/report/";
        String pContentUrl = baseUrl + "/activitybook/#/index/0/";
        weburl = isReport? reportUrl: pContentUrl;
        weburl =weburl + catalogueID + "/" + user_id;
        // Uses the same user, model, module and catalogue IDs that went into the URL, so the
        // history path matches the page that is shown.
        ExerciseHistoryTimeHelp.getInstance().setSavePath(moduleService(), user_id, modelID, moduleID, marketBookCatalogID, catalogueID);
        return weburl;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Exercise53ModuleService.getInstance().setOwnStatisticsPause();
    }
    @Override
    public void onBackPressed() {
        // Data is saved before statistics are paused and reset, and before the superclass handles
        // the back press.
        backSaveData();
        Exercise53ModuleService.getInstance().setOwnStatisticsPause();
        OwnStatistics.resetStatisticsState();
        super.onBackPressed();
    }
    @Override
    public void finish() {
        // The flag is set before super.finish so anything that checks it during teardown sees the
        // activity as finishing.
        isFinished = true;
        Exercise53ModuleService.getInstance().setOwnStatisticsPause();
        OwnStatistics.resetStatisticsState();
        super.finish();
    }
    @Override
    public String getModuleName() {
        return "exercise53";
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }
}
