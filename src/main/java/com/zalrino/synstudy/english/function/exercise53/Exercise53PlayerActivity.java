/*
 * Plays a catalogue item's audio and then lets the student move on to the exercise. onViewCreated
 * builds an Exercise53PlayerPresenter from the screen's views and reads catalogueID, ModelID and
 * ModuleName from the launching intent. The first onResume starts playback, and every onStop tells
 * the presenter to exit. Tapping the do-work text opens Exercise53DoingH5Activity in doing mode
 * with the launching intent's extras passed through, then closes this screen. Module statistics
 * are paused in onPause and on back.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.exercise53.logic.Exercise53ModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class Exercise53PlayerActivity extends FunctionBaseBarActivity implements View.OnClickListener {


    /**
     * Cleared after the first onResume, so coming back to this screen later does not call
     * presenter.play again.
     */
    boolean isFirstOpen = true;
    String catalogueID;
    String ModelID;
    String ModuleName;
    private TextView exercise53_player_txt_progress;
    private TextView exercise53_player_txt_allprogress;
    @Onclick
    private TextView exercise53_player_txt_dowork;
    private SeekBar exercise53_player_seekbar;
    private ImageView exercise53_player_image;
    /**
     * 播放与暂停按钮
     */
    @Onclick
    private ImageView exercise53_player_player_control;

    private Exercise53PlayerPresenter presenter;

    /**
     * 设置标题栏图标
     */
    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("exercise53_main_icon_back");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.exercise53_player_activity;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("exercise53_color_player_title_bg");
    }

    @Override
    public String getModuleName() {
        return "exercise53";
    }

    @Override
    public void onBackPressed() {
        // Statistics are paused and reset before super.onBackPressed closes the screen.
        Exercise53ModuleService.getInstance().setOwnStatisticsPause();
        OwnStatistics.resetStatisticsState();
        super.onBackPressed();
    }

    /**
     * BaseActivity的回调
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        TextView toolTitle = (TextView)findViewById(R.id.toolTitle);
        /**
         * 为presenter层的控件赋值
         */
        presenter = new Exercise53PlayerPresenter(this, exercise53_player_image,
                exercise53_player_txt_progress, exercise53_player_seekbar,
                exercise53_player_txt_allprogress, exercise53_player_player_control,toolTitle);

        Intent intent = this.getIntent();
        if (intent != null) {
            catalogueID = intent.getStringExtra("catalogueID");
            ModelID = intent.getStringExtra("ModelID");
            ModuleName = intent.getStringExtra("ModuleName");
        }
    }

    @Override
    protected void onResume() {
        if (isFirstOpen) {
            presenter.play();
            isFirstOpen = false;
        }
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Exercise53ModuleService.getInstance().setOwnStatisticsPause();
    }

    /**
     * presenter需要使用toast，因此额外提供一个showToast()方法以供presenter调用
     */
    @SuppressLint("ShowToast")
    public void showToast(String msg) {

        ToastUtil.ToastStringLong(this, msg);
    }

    /**
     *   退出播放
     */
    @Override
    protected void onStop() {
        // This also runs when startDoing opens the H5 page, so the presenter exits whenever this
        // screen stops being visible.
        if (presenter != null ) {
            presenter.exit();
        }
        super.onStop();
    }

    /**
     *   监听事件
     */
    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set for this layout.
        if (v == exercise53_player_player_control) {
            presenter.play();
        } else if (v == exercise53_player_txt_dowork) {
            // 跳转做作业界面
            startDoing();
            // The screen finishes after launching the H5 page, so going back from that page does
            // not return to the player.
            finish();
        }
    }

    /**
     * catalogueID, ModelID and ModuleName come from the fields read in onViewCreated; the other
     * extras are read again from the launching intent. isDoWork defaults to false, and
     * IsCompleteByModule is passed on exactly as it was received.
     */
    public void startDoing() {
        Intent intent = new Intent(this, Exercise53DoingH5Activity.class);

        intent.putExtra("catalogueID", catalogueID);
        intent.putExtra("isReport", false);
        intent.putExtra("SelfLearnStarState", getIntent().getStringExtra("SelfLearnStarState"));
        intent.putExtra("MarketBookCatalogID",getIntent().getStringExtra("MarketBookCatalogID"));
        intent.putExtra("ModuleID", getIntent().getStringExtra("ModuleID"));
        intent.putExtra("ModelID", ModelID);
        intent.putExtra("ModuleName", ModuleName);
        intent.putExtra("isDoWork", getIntent().getBooleanExtra("isDoWork",false));
        intent.putExtra("SetHomeworkID",getIntent().getStringExtra("SetHomeworkID"));
        intent.putExtra("SetHomeworkItemID",getIntent().getStringExtra("SetHomeworkItemID"));
        intent.putExtra("BookID",getIntent().getStringExtra("BookID"));
        intent.putExtra("IsCompleteByModule",getIntent().getStringExtra("IsCompleteByModule"));
        intent.putExtra("parentModuleID", getIntent().getStringExtra("parentModuleID"));
        intent.putExtra("parentSelfLearnStarState", getIntent().getStringExtra("parentSelfLearnStarState"));
        startActivity(intent);
    }

}
