/*
 * Screen for the text read-along exercise: it keeps the screen on, hands its views to a
 * RepeatItemTextPresenter, loads the page data and shows the pass-count dialog.
 * startReportActivity opens RepeatReportActivity with the presenter's module, item and type data
 * plus the recording id and elapsed time. A RESULT_OK coming back starts another pass; any other
 * result closes this screen. Leaving with back releases the presenter's resources, and asks for
 * confirmation first when the session is an assigned homework.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class RepeatItemTextActivity extends FunctionBaseBarActivity {
    private RepeatItemTextPresenter presenter = new RepeatItemTextPresenter();

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("repeat_item_back_icon_black");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("repeat_FFFFFF");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.repeat_item_text_activity;
    }

    private ScrollView item_text_scrollview;
    private RepeatItemTextLinearListView item_txt_listview;//重绘语句list
    private ImageView item_child_image_fishnum;//得分鱼圈
    private TextView item_child_txt_index;
    private TextView tv_lesson_index;//顶部课时标题
    private ImageView item_wave_top1, item_wave_top2, item_wave_bottom1, item_wave_bottom2;//声波
    private ExtDraweeView item_gif_imageview_left, item_gif_imageview_center, item_gif_imageview_right;//动画
    private SemicircleProgress semicircle_progress;//控件进度条
    private ImageView item_recording, item_submit, item_record_play, item_next_position, item_last_position;//录音动画，提交按钮，回放按钮，下一条，上一条
    /**
     * Unique per instance because it comes from the creation time; it is the key used to stop the
     * progress bar's timer in onDestroy.
     */
    String TAG = System.currentTimeMillis() + "";

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter receives all views before initPageData loads content;
        // showTimeDialog(false, false) is the first-pass call, whereas a retry from the report
        // uses (true, true).
        showContentView();
        presenter.init(this, item_text_scrollview, item_txt_listview, item_child_image_fishnum, tv_lesson_index);
        presenter.initSeaViews(item_wave_top1, item_wave_top2, item_wave_bottom1, item_wave_bottom2);
        presenter.initGifViews(item_gif_imageview_left, item_gif_imageview_center, item_gif_imageview_right);
        presenter.initRecordViews(semicircle_progress, item_recording, item_submit, item_record_play, item_next_position, item_last_position);
        presenter.initPageData();
        presenter.showTimeDialog(false, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the statistics held by the RepeatModuleService singleton whenever this screen
        // leaves the foreground.
        RepeatModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, not the request code: RESULT_OK clears the cached
        // attempt and starts a new pass, and any other result, including a cancel from back,
        // finishes this activity.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                presenter.clearCacheFromReTry();
                presenter.showTimeDialog(true, true);
            }
            break;

            default: {
                RepeatItemTextActivity.this.finish();
            }
            break;

        }
    }

    void startReportActivity(String userVideoID, boolean isLastTimeToNextModule, long duration) {
        Intent intent = new Intent(RepeatItemTextActivity.this, RepeatReportActivity.class);
        intent.putExtra("moduleConfig", presenter.moduleConfigEntity);
        intent.putExtra("moduleParams", presenter.moduleParams);
        intent.putExtra("itemDetailData", presenter.itemDetailDataEntity);
        intent.putExtra("itemType", presenter.itemType);
        intent.putExtra("userVideoID", userVideoID);
        intent.putExtra("isLastTimeToNextModule", isLastTimeToNextModule);
        intent.putExtra("doHomeWorkSecond", duration);
        // Request code 1; the outcome is handled in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * 显示Toast提示
     */
    public void showToast(String text) {
        ToastUtil.ToastStringLong(rootActivity, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (semicircle_progress != null) {
            // Stops the timer registered under this instance's TAG; the presenter is dropped
            // afterwards, which is why the back handlers check it for null.
            semicircle_progress.stopTimer(TAG);
        }
        if (presenter != null) {
            presenter = null;
        }
    }

    private CylafenCoreDialogBuilder exitdialog;

    @Override
    public void onBackPressed() {
        // An assigned homework session (displayGenre 1 with a non-empty SetHomeworkID) must be
        // restarted if left, so the learner confirms first; cancel only closes the dialog, confirm
        // releases the presenter's resources and finishes.
        if (presenter.moduleParams.displayGenre == 1 && !TextUtils.isEmpty(presenter.moduleParams.SetHomeworkID)) {
            exitdialog = MaterialDialog.showTwoButtonDialog(rootActivity,
                    "提示",
                    "退出后需要重新开始完成哦",
                    "取消", v -> {
                        if (exitdialog != null) exitdialog.dismiss();
                    },
                    "确定", v -> {
                        if (exitdialog != null) exitdialog.dismiss();
                        if (presenter != null) {
                            presenter.releaseSource();
                        }
                        RepeatItemTextActivity.this.finish();
                    },
                    false);
        } else {
            // Outside homework mode, back releases resources and finishes at once.
            if (presenter != null) {
                presenter.releaseSource();
            }
            RepeatItemTextActivity.this.finish();
        }
    }

    @Override
    public String getModuleName() {
        return "repeat";
    }
}
