/*
 * Runs the lead-in video page of the preview flow. The constructor reads the "Data" entity and the
 * "isCount" flag from the launching intent. It fills the intro text, picks the label of the next
 * button, and builds a PreviewPlayControl for the full video address. The activity passes its
 * first play, resume, configuration change and stop events to that control through null-guarded
 * calls. nextModule closes the page with RESULT_OK, but only when a network is available.
 */
package com.zalrino.synstudy.english.function.preview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalrino.synstudy.english.function.preview.entity.PreviewMainEntity;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

/**
 * 课前预习控制器
 */
public class PreviewPlayPresenter {


    private PreviewPlayActivity activity;
    private PreviewPlayControl playControl;//播放控制
    private String fullVideo;//地址

    /**
     * True when this is the last module; the next button then reads "完成" and the content checks
     * below are skipped.
     */
    boolean isCount;//是否最后一个模块
    PreviewMainEntity entity;

    /**
     * The intent extras are read before the play control is built, because the control receives
     * fullVideo.
     */
    PreviewPlayPresenter(PreviewPlayActivity activity, BaseVideoView videoPlay, TextView txtIntro, Button btnNext) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        if (intent != null) {
            entity = intent.getParcelableExtra("Data");
            fullVideo = entity.Dubbing.de.fullVideo;
            txtIntro.setText(entity.Dubbing.de.desc);
            isCount = intent.getBooleanExtra("isCount",false);
            if (isCount){
                btnNext.setText("完成");
            }else {
                if (entity.ReadFollow != null) {
                    List<PreviewMainEntity.ListmoduleBean> listmodule = entity.ReadFollow.listmodule;
                    if (listmodule != null && listmodule.size() > 0) {
                        btnNext.setText("下一步,学单词");
                    }
                }
                // This check runs after the word check, so when both lists have items the exercise
                // label wins. When neither list has items, the button keeps its layout text.
                if (entity.ExerciseCatalog != null) {
                    List<PreviewMainEntity.QuestionBean> ExerciseCatalog = entity.ExerciseCatalog.questionslist;
                    if (ExerciseCatalog != null && ExerciseCatalog.size() > 0) {
                        btnNext.setText("下一步,练一练");
                    }
                }
            }

         }
        playControl = new PreviewPlayControl(activity, videoPlay, fullVideo);
    }

    /**
     * 设置底部菜单
     */
    public void setBottomControl(View... Views) {
        // The views are positional: indexes 1 and 2 follow the exercise list, and 3 and 4 follow
        // the read-follow list. Index 0 is never changed, so callers must pass at least five
        // views. All four start hidden so that a section missing from the entity stays gone.
        Views[1].setVisibility(View.GONE);
        Views[2].setVisibility(View.GONE);
        Views[3].setVisibility(View.GONE);
        Views[4].setVisibility(View.GONE);
        if (entity.ExerciseCatalog != null) {
            List<PreviewMainEntity.QuestionBean> ExerciseCatalog = entity.ExerciseCatalog.questionslist;
            boolean isShowExercise = ExerciseCatalog!=null&&ExerciseCatalog.size()>0;
            Views[1].setVisibility(isShowExercise?View.VISIBLE:View.GONE);
            Views[2].setVisibility(isShowExercise?View.VISIBLE:View.GONE);
        }
        if (entity.ReadFollow != null) {
            List<PreviewMainEntity.ListmoduleBean> listmodule = entity.ReadFollow.listmodule;
            boolean isShowReadFollow = listmodule!=null&&listmodule.size()>0;
            Views[3].setVisibility(isShowReadFollow?View.VISIBLE:View.GONE);
            Views[4].setVisibility(isShowReadFollow?View.VISIBLE:View.GONE);
        }
    }

    /**
     * 第一次进入或者从后台进入
     */
    public void onPlay() {
        if (playControl != null) {
            playControl.startPlay();
        }
    }

    /**
     * 从后台切换到前台
     */
    public void onResumePlay() {
        if (playControl != null) {
            playControl.resumePlay();
        }
    }

    /**
     * 横竖屏时回调
     */
    public void onConfigChange(Configuration newConfig) {
        if (playControl != null) {
            playControl.configChange(newConfig);
        }
    }

    /**
     * Activity关闭时
     */
    public void onStopPlay() {
        if (playControl != null) {
            playControl.stopPlay();
        }
    }

    /**
     * 下一模块
     */
    public void nextModule() {
        // Leaving depends only on the network check. RESULT_OK goes back to the activity that
        // started this page. Without a network the page stays open and a toast asks the user to
        // check it.
        boolean check = FileOperate.isNetworkAvailable(activity.getApplicationContext());
        if (check) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtil.toastShow("请检查网络!");
        }
    }
}
