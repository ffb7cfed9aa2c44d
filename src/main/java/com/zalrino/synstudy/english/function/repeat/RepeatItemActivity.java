/*
 * Runs one read-aloud practice screen: it reads the item, module config, parameters, a JSON
 * sub-module list and the item type from the launching intent, sets the title from the type, and
 * hands everything to a RepeatItemPresenter in a fixed sequence of set-up calls before showing the
 * content. The presenter is shared by every later callback: onStop calls stop, leaving calls
 * destory, and a finished attempt opens RepeatReportActivity with the presenter's current data.
 * When that screen returns RESULT_OK the pager is rebuilt for another round; any other result
 * closes this screen as well.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RepeatItemActivity extends FunctionBaseBarActivity {

    /**
     * Created with the activity and never replaced; the lifecycle callbacks, the back handling and
     * startReportActivity all read or drive this one instance.
     */
    RepeatItemPresenter presenter = new RepeatItemPresenter();

    private SemicircleProgress semicircle_progress;
    private ImageView item_wave_top1, item_wave_top2, item_wave_bottom1, item_wave_bottom2;
    private ImageView item_record_play, item_recording, item_next_position, item_last_position;
    private ExtDraweeView item_gif_imageview_left, item_gif_imageview_center, item_gif_imageview_right;
    private RepeatItemNoScrollViewPager item_viewpager;

    boolean isHasPermission = true;
    private CylafenCoreDialogBuilder exitdialog;

    @Override
    public int getUserLayoutId() {
        return R.layout.repeat_item_activity;
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("repeat_item_back_icon_black");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("repeat_FFFFFF");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        //在此页面保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*修改顶部状态栏背景颜色，及顶部字体颜色*/
        CylafenCoreStatusBarColor.StatusBarLightMode(this,iResource().getColorById(getColorThemeId()));
        TextView toolTitle = (TextView) findViewById(R.id.toolTitle);
        toolTitle.setTextColor(Color.parseColor("#5e5050"));

        //判断intent获取参数是否有效
        Intent intent = getIntent();
        // With no intent there is nothing to show, so the else branch finishes the activity at
        // once.
        if (intent != null) {
            RepeatItemDetailDataEntity moduleItemDataEntity = (RepeatItemDetailDataEntity) intent.getSerializableExtra("itemDetailData");
            RepeatModuleConfigEntity moduleConfig = intent.getParcelableExtra("moduleConfig");
            RepeatParamEntity moduleParams = intent.getParcelableExtra("moduleParams");

            //子模块列表，解析失败时使用空列表
            List<RepeatModuleItemDataEntity> subModuleList = new ArrayList<>();
            String subModuleStr = intent.getStringExtra("subModuleStr");
            // A null or empty extra skips parsing; if Gson throws, subModuleList keeps the empty
            // list made above, so the presenter always gets a list object.
            if (!TextUtils.isEmpty(subModuleStr)) {
                try {
                    Gson gson = new Gson();
                    subModuleList = gson.fromJson(subModuleStr, new TypeToken<ArrayList<RepeatModuleItemDataEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String itemType = intent.getStringExtra("itemType");
            // Falls back to 2 when the launching intent did not put this extra.
            int needCompletedTimes = intent.getIntExtra("needCompletedTimes", 2);
            //根据类型设置标题
            String toolTitle_str = "跟读单词";
            // equals is called on the literal, so a missing (null) itemType is safe and, like any
            // value other than these two, falls to the last branch.
            if ("1001".equals(itemType)) {
                toolTitle_str = "跟读单词";

            } else if ("1002".equals(itemType)) {
                toolTitle_str = "跟读句子";
            } else {
                toolTitle_str = "跟读语音";
            }
            setTitle(toolTitle_str);

            //step1
            presenter.init(this, moduleItemDataEntity, item_viewpager);
            //step2
            presenter.initParams(moduleItemDataEntity, moduleConfig, moduleParams, needCompletedTimes, itemType, subModuleList);
            //step3
            presenter.initSeaViews(item_wave_top1, item_wave_top2, item_wave_bottom1, item_wave_bottom2);
            //step4
            presenter.initGifViews(item_gif_imageview_left, item_gif_imageview_center, item_gif_imageview_right);
            //step5
            presenter.initRecordViews(semicircle_progress, item_recording, item_record_play, item_next_position, item_last_position);
            //step6: 设置适配器
            presenter.initPageData();

            //整个布局填充完毕，可以显示了
            showContentView();
            presenter.showTimeDialog(false);

        } else {
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the shared service singleton to pause its own statistics whenever the screen
        // leaves the foreground.
        RepeatModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. RESULT_OK rebuilds the pager
        // adapter and listener and reopens the time dialog; any other code, such as a back press
        // on the report screen giving RESULT_CANCELED, finishes this activity too.
        if (resultCode == RESULT_OK) {
            //重新设置适配器，并显示计时对话框
            presenter.clearCacheSetViewpagerAdapterAndListener();
            presenter.showTimeDialog(true);
        } else {
            finish();
        }
    }

    /**
     * Opens the report for the attempt just made, passing the presenter's config, params, item and
     * type together with the recorded video ID and the seconds spent.
     */
    void startReportActivity(String userVideoID, long doHomeWorkSecond) {
        Intent intent = new Intent(RepeatItemActivity.this, RepeatReportActivity.class);
        intent.putExtra("moduleConfig", presenter.moduleConfig);
        intent.putExtra("moduleParams", presenter.moduleParams);
        intent.putExtra("itemDetailData", presenter.moduleItemDataEntity);
        intent.putExtra("itemType", presenter.itemType);
        intent.putExtra("userVideoID", userVideoID);
        intent.putExtra("doHomeWorkSecond", doHomeWorkSecond);

        // True when at most one required pass remains before this attempt counts: RequiredTimes 3
        // and FinishedTimes 2 give 3 - 2 = 1, so true; FinishedTimes 1 gives 2, so false.
        boolean isLastTimeToNextModule = presenter.moduleItemDataEntity.RequiredTimes - presenter.moduleItemDataEntity.FinishedTimes <= 1;
        intent.putExtra("isLastTimeToNextModule", isLastTimeToNextModule);
        // Request code 1 is the only one this activity starts, so onActivityResult does not need
        // to tell requests apart.
        startActivityForResult(intent, 1);
    }


    public void showToast(String msg) {
        ToastUtil.ToastStringLong(rootActivity, msg);
    }

    @Override
    public void onBackPressed() {
        // Only when displayGenre is 1 and a homework ID is set does leaving need confirmation; for
        // example displayGenre 1 with an empty SetHomeworkID exits at once.
        boolean isAllowUserQuitDragControl = presenter.moduleParams.displayGenre == 1;
        boolean hasHomework = !TextUtils.isEmpty(presenter.moduleParams.SetHomeworkID);
        if (isAllowUserQuitDragControl && hasHomework) {
            // The cancel action only dismisses the dialog; the confirm action dismisses it, calls
            // destory and finishes, the same exit steps the else branch runs directly.
            exitdialog = MaterialDialog.showTwoButtonDialog(rootActivity,
                    "提示",
                    "退出后需要重新开始完成哦",
                    "取消",
                    v -> {
                        if (exitdialog != null) {
                            exitdialog.dismiss();
                        }
                    },
                    "确定",
                    v -> {
                        if (exitdialog != null) {
                            exitdialog.dismiss();
                        }

                        if (presenter != null) {
                            presenter.destory();
                        }
                        finish();

                    }, false
            );
        } else {
            if (presenter != null) {
                presenter.destory();
            }
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (presenter != null) {
            // Stops the presenter on every onStop, including when the report screen covers this
            // one; the rebuild after RESULT_OK is what sets the page up again.
            presenter.stop();
        }
    }

    @Override
    public String getModuleName() {
        return "repeat";
    }
}
