/*
 * Shows the result page after a repeat exercise. onViewCreated reads the score, config,
 * parameters, item data and flags from the launching intent. It then creates a
 * RepeatReportPresenter, hands it the title, homework, list and animation views, and lets it build
 * the page. Clicks on back, homework submit and read-again are handled here, and leaving sets a
 * result code for the caller, sometimes together with the shared RepeatConstant flags. Back during
 * a homework asks for confirmation first, and onDestroy releases the presenter.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.repeat.net.RepeatConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * 课外模块-结果页
 */
@Route(path = "/repeat/RepeatReport")
public class RepeatReportActivity extends FunctionBaseBarNoActivity implements View.OnClickListener{

    private TextView report_tv_title;

    private TextView temptext;

    // 课外配置数据
    RepeatModuleConfigEntity moduleConfig;
    // 记录分数
    String reportScore;

    // 课外参数
    RepeatParamEntity moduleParams;
    // 记录对应模块、模块中单元、单元对象的具体数据
    RepeatItemDetailDataEntity itemDetailData;

    // 作业相关视图控件
    private RecyclerView report_recyclerView;
    private TextView report_tv_homework_score;
    private TextView report_tv_homework_createtime;
    @Onclick
    Button report_submit_btn_homework;
    // 上报result
    String UserVideoID;

    String itemType;
    /**
     * 进入来源类型
     */
    int mFromType;

    @Autowired
    String userVideoIDfromUnitreports;
    /**
     * These "" defaults are overwritten in onViewCreated by getStringExtra, which gives null when
     * the extra is absent.
     */
    String mMarketBookID = "";
    String mUserID = "";


    /**
     * 列表视图对象
     */
    private ListView report_listView_outside;

    // 静态图,动画
    private GifImageView report_gif_start,report_gif_result_prefect;


    @Onclick
    private ImageView report_iv_back;
    @Onclick
    Button report_bottom_btn_share;
    @Onclick
    Button report_bottom_btn_readagain;

    @Override
    public int getUserLayoutId() {
        return R.layout.repeat_report_activity;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("repeat_234BA5");
    }

    CylafenCoreDialogBuilder exitdialog;


    // 是否需要判断单词，跟句子的判断
    boolean isLastTimeToNextModule;

    // 作业秒数
    Long doHomeWorkSecond=0l;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showLoading();
        // 沉浸式状态栏
        CylafenCoreStatusBarColor.StatusBarLightMode(this,iResource().getColorById(getColorThemeId()));

        Intent intent = getIntent();
        moduleConfig = (RepeatModuleConfigEntity) intent.getParcelableExtra("moduleConfig");
        reportScore = intent.getStringExtra("recordScore");
        moduleParams =  intent.getParcelableExtra("moduleParams");
        itemDetailData = (RepeatItemDetailDataEntity) intent.getSerializableExtra("itemDetailData");
        mFromType = intent.getIntExtra("fromType", 0);
        mMarketBookID = intent.getStringExtra("MarketBookID");
        mUserID = intent.getStringExtra("UserID");
        UserVideoID = intent.getStringExtra("userVideoID");
        itemType = intent.getStringExtra("itemType");
        // 单词或句子界面切换
        isLastTimeToNextModule=intent.getBooleanExtra("isLastTimeToNextModule",false);
        // 作业秒数
        doHomeWorkSecond=intent.getLongExtra("doHomeWorkSecond",0l);
        // The presenter must exist before its setters and initPage run, and it receives the view
        // fields as they stand at this point.
        presenter = new RepeatReportPresenter(this);
        presenter.setTitle(report_tv_title);
        presenter.setHomeworkViews(report_tv_homework_score,report_tv_homework_createtime,report_submit_btn_homework);
        presenter.setPublicViews(report_recyclerView,report_listView_outside);
        presenter.setAutoStudy(report_gif_start,report_gif_result_prefect,report_bottom_btn_share,report_bottom_btn_readagain);
        presenter.initPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The module service's own statistics are paused on every pause of this screen, not only
        // when it is being left.
        RepeatModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    public void onClick(View v) {
        // Share clicks match no branch and do nothing here; the read-again test amounts to v ==
        // report_bottom_btn_readagain.
        if (v == report_iv_back) {
            onBackPressed();
        }else if(v==report_submit_btn_homework){
            presenter.submitHomework(v);
        }else if(v!=report_bottom_btn_share && v==report_bottom_btn_readagain){
            // The flag is published before the branch so that the last-item case below can
            // override it.
            RepeatConstant.isOpenNextItem = isLastTimeToNextModule;

            // On the last item both flags are cleared and RESULT_OK is returned; otherwise
            // RESULT_CANCELED marks moving on to the next module and RESULT_OK marks staying. For
            // example, isLastTimeToNextModule true on an item that is not last gives
            // isOpenNextItem true and RESULT_CANCELED.
            if (RepeatConstant.isLastPositionItem){
                isLastTimeToNextModule = false;
                RepeatConstant.isOpenNextItem = false;
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                if (isLastTimeToNextModule)
                    setResult(Activity.RESULT_CANCELED);
                else
                    setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before either leaving or showing the dialog.
        if (presenter != null){
            MediaPlayer player = presenter.player;
            if(player!=null&&player.isPlaying()){
                player.stop();
            }
        }
        //需要判断是否是作业
        if (itemDetailData != null && moduleParams != null &&
                moduleParams.displayGenre == 1 && !TextUtils.isEmpty(moduleParams.SetHomeworkID)){
            exitdialog= MaterialDialog.showTwoButtonDialog(rootActivity,
                    "提示", "退出后需要重新开始完成哦",
                    "取消", v -> {
                        // Cancel only dismisses the dialog, so the user stays on the page.
                        if (exitdialog != null) {
                            exitdialog.dismiss();
                        }

                    },
                    "确定", v -> {
                        // Confirming leaves with RESULT_CANCELED, the same code as a plain back.
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    },false);


        }else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // presenter is still null if the activity is destroyed before onViewCreated ran.
        if (presenter != null){
            presenter.destory();
        }
        super.onDestroy();
    }

    RepeatReportPresenter presenter;

    public void showToast(String message) {
        ToastUtil.ToastString(rootActivity,message);
    }

    @Override
    public String getModuleName() {
        return "repeat";
    }
}
