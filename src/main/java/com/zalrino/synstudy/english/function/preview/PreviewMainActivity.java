/*
 * Shows the self-study preview page for one module, opened by route with module, catalog, book and
 * homework values passed as intent extras and copied into its @Autowired fields. onViewCreated
 * sets the title and records the catalog and module on the shared PreviewModuleService singleton.
 * It then creates the presenter that fills the list and the needed-time text. The first onResume
 * and every onRefresh ask the presenter to load data. Statistics are paused on pause and on back,
 * and the singleton is destroyed in onDestroy.
 */
package com.zalrino.synstudy.english.function.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.preview.weight.PreviewLinearListView;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 自学平台旧页面
 */
@Route(path = "/Preview/PreviewMain")
public class PreviewMainActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    /* 线性列表View */
    PreviewLinearListView preview_main_listview;
    /* 时间 */
    TextView preview_main_txt_needtime;
    /* 课时名称 */
    TextView preview_main_txt_unit;

    /**
     * Created in onViewCreated; onResume, onRefresh and onActivityResult all call it, so they rely
     * on onViewCreated having run first.
     */
    PreviewMainPresenter presenter;
    /**
     * Limits the automatic load to the first onResume; later resumes do not reload, only onRefresh
     * does.
     */
    boolean isFirstOpen = true;

    PreviewMainToEbookDialog dialog;

    @Autowired
    String ModuleID;
    @Autowired
    String ModuleName;
    @Autowired
    String ModuleString;
    @Autowired
    String UnitString;
    @Autowired
    String FirstCatalogID;
    @Autowired
    String SecondCatalogID;
    @Autowired
    String BookID;
    @Autowired
    String SetHomeworkID;
    @Autowired
    String SetHomeworkItemID;
    @Autowired
    String SelfLearnStarState;

    /**
     * Stays false when the intent has no such extra, because the injector uses the field's current
     * value as the default.
     */
    @Autowired
    boolean isOpenDialog = false; // 是否开启电子书对话框
    @Autowired
    boolean isFromArrange = false; // 是否从安排过来，既是否是做作业，安排流程进来

    @Override
    public int getUserLayoutId() {
        return R.layout.preview_main_activity;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("preview_color_Ocean_blue");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("preview_main_icon_back");
    }

    @Override
    public void onBackPressed() {
        /* 结束统计 */
        PreviewModuleService.getInstance().setOwnStatisticsPause();
        // Statistics are paused and reset, then the page finishes without calling
        // super.onBackPressed.
        OwnStatistics.resetStatisticsState();
        finish();
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // 设置Title
        setTitle(ModuleName);


        // Prefers the second-level catalog. SecondCatalogID "" or null with FirstCatalogID "12"
        // gives "12", while "34" and "12" give "34".
        String catalogId = TextUtils.isEmpty(SecondCatalogID) ? FirstCatalogID : SecondCatalogID;
        // 设置当前，一级二级目录
        PreviewModuleService.getInstance().setSelfLearnSourceCatalogue(catalogId);
        // 设置目录ID
        PreviewModuleService.getInstance().setSelfLearnCatalogue(catalogId);
        // 设置模块ID
        PreviewModuleService.getInstance().setSelfLearnModule(ModuleID);

        presenter = new PreviewMainPresenter(this, preview_main_listview, preview_main_txt_needtime);
    }

    @Override
    public void onRefresh() {
        // Reloads data before the base refresh handling runs.
        presenter.initData();
        super.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次进入时加载数据
        if (isFirstOpen) {
            // The flag is cleared after this first load, so returning to the page keeps the data
            // already shown.
            presenter.initData();
            isFirstOpen = false;
        }

    }

    @Override
    protected void onPause() {
        // dialog may be null here; it is dismissed only when present, before the base pause and
        // the statistics pause.
        if (dialog != null) {
            dialog.dismissDialog();
        }

        super.onPause();
        /* 结束统计 */
        PreviewModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    public PreviewModuleService getSourceService() {
        return PreviewModuleService.getInstance();
    }

    @Override
    public void onDestroy() {
        /* 释放资源 */
        PreviewModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // Only the request and result codes reach the presenter; the returned Intent is not passed
        // on.
        super.onActivityResult(arg0, arg1, arg2);
        /** 处理回调结果 */
        presenter.dispatchActivityResult(arg0, arg1);
    }

    @SuppressLint("ShowToast")
    public void showToast(String error) {
        ToastUtil.ToastString(rootActivity, error);
    }

    @Override
    public String getModuleName() {
        // Same module name as PreviewMainFragment returns.
        return "preview";
    }

}
