/*
 * Grid cell for one workbook module. The constructor inflates the workbook item layout, hands its
 * views to the base holder's fields, and keeps the parent module ID and star state given by the
 * adapter. On a choice, chooseMoudle reads the current catalogue ID from storage and logs a
 * statistics event, then routes by model ID. Models 23, 74, 21, 68, 72 and 73 need a logged-in
 * user and open /learn/Exercise53Main with a JSON list of child entries. Model 25 opens
 * /assignment/AssignmentEnterActivity, and any other ID does nothing.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleViewHolder53Entity;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MainlistWorkbookViewHolder extends MainlistModuleViewHolder {

    private PercentRelativeLayout book_item_module_lay;
    private ExtDraweeView item_image_center;
    private TextView item_txt_title;
    private ProgressBar item_progress;
    private ImageButton item_state_icon;
    private String data53Child = "";

    String parentModuleID, parentSelfLearnStarState;

    MainlistWorkbookViewHolder(MainlistModuleListView moduleListView, ViewGroup parent, String parentModuleID, String parentSelfLearnStarState) {
        super(moduleListView,parent,R.id.class,R.layout.mainlist_workbook_gridview_item);
        // These view fields have no initializers, so any value the base constructor writes into
        // them survives; Java would run initializers only after super(...) returns.
        sdv_item_grid_module = item_image_center;
        tv_item_grid_module = item_txt_title;
        pgs_item_grid_module = item_progress;
        ib_item_grid_module = item_state_icon;
        item_module_lay = book_item_module_lay;
        this.parentModuleID = parentModuleID;
        this.parentSelfLearnStarState = parentSelfLearnStarState;
    }

    @Override
    void chooseMoudle() {
        CylafenCoreStorageSpace storage = MainlistModuleService.getInstance().iStorage();
        String type = storage.sharePreGet("CurrStairID");
        String type2 = storage.sharePreGet("CurrSecondaryID");
        // CurrSecondaryID wins when non-empty; e.g. stair "10" and secondary "" give "10", while
        // secondary "12" gives "12".
        if (!TextUtils.isEmpty(type2)) type = type2;
        String marketBookCatalogID = type;

        // trim() lets an ID with surrounding spaces still match the cases below; a null model ID
        // throws NullPointerException here.
        String modelID = data.getModelID().trim();
        String SelfLearnStarState = data.SelfLearnStarState;
        String UnzipFileName = data.getUnzipFileName();
        String moduleID = data.getModuleID();
        String moduleName = data.getModuleName();
        // The event is logged before the login check, so it fires even when the user is sent to
        // the login screen.
        onClickEvent(modelID);
        switch (modelID) {
            case "23": //53
            case "74":
            case "21": //活动册
            case "68": //素养评估
            case "72": //拼读本
            case "73":
                // With no user ID the user is sent to phone login and no exercise screen opens.
                if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID())) {
                    MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
                } else {
                    // these modules pass all their children on, the others only themselves
                    if (modelID.equals("23") || modelID.equals("74")) {
                        List<MainlistModuleMODInfo> l = data.getChildren();
                        List<MainlistModuleViewHolder53Entity> child = new ArrayList<>();
                        // A missing or empty child list shows a toast and returns without
                        // navigating.
                        if (l == null || l.size() == 0) {
                            ToastUtil.toastShow("暂无数据");
                            return;
                        }
                        for (int i = 0; i < l.size(); i++) {
                            MainlistModuleViewHolder53Entity holderEntity = new MainlistModuleViewHolder53Entity(l.get(i).getModuleName()
                                    , l.get(i).getModuleID(), l.get(i).MODSourceType);
                            child.add(holderEntity);
                        }
                        // Each child becomes one entry of name, module ID and MODSourceType, so
                        // two children give a two-element JSON array.
                        data53Child = new Gson().toJson(child);
                    } else {
                        MainlistModuleViewHolder53Entity holderEntity = new MainlistModuleViewHolder53Entity(data.getModuleName()
                                , data.getModuleID(), data.MODSourceType);
                        // Wrapped in a one-element array so the receiver gets the same JSON array
                        // shape as for models 23 and 74.
                        data53Child = new Gson().toJson(new MainlistModuleViewHolder53Entity[]{holderEntity});
                    }
                    String finalMarketBookCatalogID = marketBookCatalogID;
                    // The SelfLearnStarState extra carries the parent's star state, and exerciseId
                    // is the module's MODSourceType as text.
                    MainlistModuleService.getInstance().aRouter(() ->
                            ARouter.getInstance().build("/learn/Exercise53Main")
                            .withString("ModuleID", moduleID)
                            .withString("ModelID", modelID)
                            .withString("ModuleName", moduleName)
                            .withString("MarketBookCatalogID", finalMarketBookCatalogID)
                            .withString("SelfLearnStarState", parentSelfLearnStarState)
                            .withString("Data53Child", data53Child)
                            .withString("exerciseId", "" + data.MODSourceType)
                            .withString("parentModuleID", parentModuleID)
                            .withString("parentSelfLearnStarState", parentSelfLearnStarState),simpleNavigationCallback);
                }
                break;
            case "25":  //测试卷
                String finalMarketBookCatalogID2 = marketBookCatalogID;
                // Here ModuleID carries the model ID and ModularID carries the module ID, unlike
                // the exercise route.
                MainlistModuleService.getInstance().aRouter(() ->ARouter.getInstance().build("/assignment/AssignmentEnterActivity")
                        .withString("ModuleID", modelID)
                        .withString("ModularID", moduleID)
                        .withString("MarketBookCatalogID", finalMarketBookCatalogID2)
                        .withString("UnzipFileName", UnzipFileName)
                        .withString("ModuleName", moduleName)
                        .withString("BookID", data.getBookID()),simpleNavigationCallback);

                break;
            default:
                break;

        }
    }

    private void onClickEvent(String modelID) {
        MainlistModuleService.getInstance().isStudent();
        // Models 74, 73 and any other ID without a branch log no event.
        if ("23".equals(modelID)) {
            Statistics.onEvent(context, "stu_exercise_53ttl");
        } else if ("21".equals(modelID)) {
            Statistics.onEvent(context, "stu_exercise_activityBook");
        } else if ("68".equals(modelID)) {
            Statistics.onEvent(context, "stu_exercise_evaluateBook");
        } else if ("72".equals(modelID)) {
            Statistics.onEvent(context, "stu_module_openSpellRead");
        } else if ("25".equals(modelID)) {
            Statistics.onEvent(context, "stu_exercise_testPaper");
        }
    }

}
