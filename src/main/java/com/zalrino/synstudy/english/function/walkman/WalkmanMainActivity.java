/*
 * Entry screen for the walkman listening module, reached through the /walkman/WalkmanMain route,
 * with its settings arriving as intent extras in the Autowired fields. onViewCreated binds the
 * views and sends button clicks to a WalkmanMainPresenter. It then packs the fields into a
 * WalkmanParamEntity for the presenter and loads either homework data or ordinary data. For
 * homework type 1 it also turns on interval logging in WalkmanHistoryHelp. It passes a catalogue
 * id to WalkmanModuleService's self-learning statistics, except when the presenter is in homework
 * mode with type 1. onPause pauses statistics, and onDestroy releases the module service, stops
 * playback and clears self-study history.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanParamEntity;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 随身听功能主入口activity
 */
@Route(path = "/walkman/WalkmanMain")
public class WalkmanMainActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    /**
     * 模块id
     */
    @Autowired
    String                ModuleID;
    /**
     * 模块名称
     */
    @Autowired
    String                ModuleName;
    /**
     * 随身听模式名称
     */
    @Autowired
    String                ModelID;
    /**
     * 是否免费
     */
    @Autowired
    int                   freetype;
    /**
     * 是否可试听，以及试听的节点数
     */
    @Autowired
    int                   freenum;
    /**
     * 如果是作业
     * 跳到一级目录的哪个位置（需要跳到指定位置进行播放时才有，否则为-1或直接=0）
     */
    @Autowired
    int                   initStairIndex;
    /**
     * 如果是作业
     * 跳到二级目录的哪个位置（需要跳到指定位置进行播放时才有，否则为-1或直接=0）
     */
    @Autowired
    int                   initSecondaryIndex;
    /**
     * 当前书的bookID
     */
    @Autowired
    int                   currCourseId;
    /**
     * 遍数
     */
    @Autowired
    int                   DoTimes;
    /**
     * 是否来自主界面
     */
    @Autowired
    boolean               isFromMain;
    /**
     * 是否显示或弹框
     */
    @Autowired
    boolean               access;
    /**
     * 接受参数：setHomeworkID
     * 作业的Id
     */
    @Autowired
    String                SetHomeworkID;
    /**
     * 作业子档Id
     */
    @Autowired
    String                SetHomeworkItemID;
    /**
     * catalogId
     */
    @Autowired
    String                CatalogID;
    /**
     * bookId
     */
    @Autowired
    String                BookID;
    /**
     * 随身听目录的json str
     */
    @Autowired
    String                CatalogueInfosStr;
    /**
     * 自学习星级状态标识
     */
    @Autowired
    String                SelfLearnStarState;
    /**
     * 一级、二级目录id
     */
    @Autowired
    String                mFirstCatalogID;
    /**
     * Second-level catalogue id, used as the current catalogue unless it is empty or "0".
     */
    @Autowired
    String                mSecondCatalogID;
    /**
     * 作业类型
     */
    @Autowired
    int                   HomeworkType;

    /**
     * presenter
     */
    public                WalkmanMainPresenter presenter;

    private   PercentRelativeLayout walkman_topbar;
    /**
     * 返回图标按钮
     */
    private ImageButton           bar_imgbtn_back;
    /**
     * title栏标题
     */
    private TextView              bar_tv_title;
    /**
     * title栏 右图标
     */
    private ImageButton           bar_imgbtn_right;

    /**
     * 一二级菜单的展开折叠列表
     */
    private ExpandableListView       expandablelistview;
    private PercentRelativeLayout    layout_bottom;
    /**
     * 播放 按钮
     */
    private ImageButton              imgbtn_play;
    /**
     * 定时 图标
     */
    private ImageButton              imgbtn_timing;
    /**
     * 定时 时长
     */
    private TextView                 tv_timing;
    /**
     * 模式 图标
     */
    private ImageButton              imgbtn_model;
    /**
     * 模式 文本
     */
    private TextView                 tv_listen_model;
    /**
     * 提交作业按钮
     */
    private Button                   btn_submitwork;


    @Override
    public int getColorThemeId() {
        return iResource().getColorId("walkman_bg_color_blue");
    }

    @LayoutRes
    @Override
    public int getUserLayoutId() {
        return R.layout.walkman_main_activity;
    }

    @Override
    public WalkmanModuleService getSourceService() {
        // Returns the shared module-service singleton, the same instance that onPause, onDestroy
        // and the statistics setters act on.
        return (WalkmanModuleService.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停统计监听
        WalkmanModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showLoading();
        walkman_topbar = (PercentRelativeLayout)findViewById(R.id.walkman_topbar);
        bar_imgbtn_back = (ImageButton) findViewById(R.id.bar_imgbtn_back);
        bar_tv_title = (TextView) findViewById(R.id.bar_tv_title);
        // ModuleName has to be filled in before this point, because the title is set from it here.
        bar_tv_title.setText(ModuleName);
        bar_imgbtn_right = (ImageButton) findViewById(R.id.bar_imgbtn_right);

        expandablelistview = (ExpandableListView) findViewById(R.id.expandablelistview);
        layout_bottom = (PercentRelativeLayout) findViewById(R.id.layout_bottom);
        imgbtn_play = (ImageButton) findViewById(R.id.imgbtn_play);
        imgbtn_timing = (ImageButton) findViewById(R.id.imgbtn_timing);
        tv_timing = (TextView) findViewById(R.id.tv_timing);
        imgbtn_model = (ImageButton) findViewById(R.id.imgbtn_model);
        tv_listen_model = (TextView) findViewById(R.id.tv_listen_model);
        btn_submitwork = (Button) findViewById(R.id.btn_submitwork);

        //init event
        bar_imgbtn_back.setOnClickListener(this);
        bar_imgbtn_right.setOnClickListener(this);
        imgbtn_play.setOnClickListener(this);
        imgbtn_timing.setOnClickListener(this);
        imgbtn_model.setOnClickListener(this);
        btn_submitwork.setOnClickListener(this);

        //初始化presenter
        presenter = new WalkmanMainPresenter(this,expandablelistview, imgbtn_play, imgbtn_timing, tv_timing, imgbtn_model, tv_listen_model, btn_submitwork);
        WalkmanParamEntity pe = new WalkmanParamEntity();
        //模块信息
        pe.setModuleDatas(ModuleID,ModuleName,ModelID);
        //权限信息
        pe.setPermissionDatas(freetype,freenum,initStairIndex,initSecondaryIndex,currCourseId,isFromMain,access,CatalogueInfosStr);
        //作业信息
        pe.setHomeworkDatas(SetHomeworkID,SetHomeworkItemID,DoTimes,CatalogID,BookID,HomeworkType);
        //设置参数给presenter
        presenter.setParams(pe);
        //默认不记录作业时间
        WalkmanHistoryHelp.getInstance().setIsStart(false);
        // Homework type 1 hides the submit button, loads homework data and turns on interval
        // logging. The save path built from the user, module, homework and item ids gives one log
        // file path per homework item.
        if(HomeworkType == 1){
            btn_submitwork.setVisibility(View.GONE);
            presenter.initHomeworkData();
            //日志开始记录
            WalkmanHistoryHelp.getInstance().setIsStart(true);
            //初始化保存时间历史记录位置的路径
            WalkmanHistoryHelp.getInstance().setSavePath(moduleService(),iUser().getUserID(),ModuleID,SetHomeworkID,SetHomeworkItemID);
        }else {
            presenter.initData();
        }
        // 保存点播的当前所在目录：二级目录为空或为"0"时取一级目录
        String sCurrCataLogId;
        if (!TextUtils.isEmpty(mSecondCatalogID) && !"0".equals(mSecondCatalogID)) {
            sCurrCataLogId = mSecondCatalogID;
        } else {
            sCurrCataLogId = mFirstCatalogID;
        }

        // Self-study tracking is only set up when both the user service and the digital-book
        // service are available.
        if (iUser() != null && iDigitalBooks() != null) {
            WalkmanSelfStudyUtils.getInstance().initSet(ModuleID,iUser().getUserID(),SetHomeworkID,
                    presenter.getBookId(),SelfLearnStarState,sCurrCataLogId);
        }
        // Outside homework mode, statistics use the current catalogue as both source and target.
        // In homework mode with a type other than 1, they use CatalogID. Homework mode with type 1
        // sets no catalogue here.
        if(!presenter.isHomeWorkMode()) {
            setSelfLearnStatisticsParams(sCurrCataLogId,sCurrCataLogId,ModuleID);
        }else if(HomeworkType != 1){
            setSelfLearnStatisticsParams(CatalogID,CatalogID,ModuleID);
        }
    }

    /**
     * 设置自学统计相关参数
     *
     * @param sourceCatalogueID 来源目录
     * @param catalogueID 目录ID
     * @param moduleID 模块
     */
    private void setSelfLearnStatisticsParams(String sourceCatalogueID,String catalogueID,String moduleID) {
        // Source, catalogue and current catalogue are set from two ids, and every call in this
        // class passes the same id for both.
        WalkmanModuleService.getInstance().setSelfLearnSourceCatalogue(sourceCatalogueID);
        WalkmanModuleService.getInstance().setSelfLearnCatalogue(catalogueID);
        WalkmanModuleService.getInstance().setSelfLearnModule(moduleID);
        WalkmanModuleService.getInstance().setSelfLearnCurrentCatalogue(catalogueID);
    }

    /**
     * 重新开始刷新
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.initData();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, and each button maps to one presenter action. The back
        // button and the system back key both end in presenter.onBackPressed.
        if(v==imgbtn_play){
            presenter.playClick();
        }else if(v==imgbtn_timing){
            presenter.timingClick();
        }else if(v==imgbtn_model){
            presenter.modelClick();
        }else if(v==bar_imgbtn_back){
            presenter.onBackPressed();
        }else if(v==btn_submitwork){
            presenter.submitHomeWorkClick();
        }
    }

    public void showToast(String msg) {
        ToastUtil.ToastStringLong(rootActivity, msg);
    }

    /**
     * Replaces the default back handling without calling super, so the presenter decides whether
     * the screen closes.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The module service is torn down before the presenter. Playback is stopped before the
        // presenter is destroyed, the field is then cleared, and self-study history is cleared
        // after super.onDestroy.
        WalkmanModuleService.getInstance().destroyModuleService();
        if(presenter != null){
            presenter.stopPlay();
            presenter.destory();
        }
        presenter = null;
        super.onDestroy();
        WalkmanSelfStudyUtils.getInstance().clearUpHistory();
    }

    @Override
    public String getModuleName() {
        return "walkman";
    }
}
