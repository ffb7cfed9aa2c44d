/*
 * Shows the question pager for one final-exam assignment and, when answering, a tip with the
 * number of unanswered questions. initViews binds the views. initJazzyPager then turns the tip on
 * only for type "StuDoWork", registers this activity as the pager's inner-click listener and runs
 * a first refresh. Each inner click posts a refresh 200 ms later that shows or hides the count
 * from isComlpleed and numForUndone. It then reapplies the per-page rule in doCheckTipLayout,
 * which hides the tip for question models M27, M11 and M17. initViews must run before
 * initJazzyPager, because the latter uses the views it binds.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.myview.JazzViewPager;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

/**
 * Description: 作业详情页面
 */
public class EndTaskDetailActivity extends EndTaskCommonActivity implements JazzViewPager.JazzInnerClicker {

    /** 未做题的数量布局 */
    FrameLayout undoLayout;

    /** 未做题的数量背景图片 */
    ImageView undoNumImage;

    /** 未做题的数量 */
    RelativeLayout undoNumLayout;

    /** 未做题的数量的显示控件 */
    TextView undoNum;

    /**
     * The same instance as viewPager, kept with its subclass type so setClicker can be called on
     * it.
     */
    JazzViewPager jazzViewPager;

    /**
     * Tapping the tip jumps to the first unanswered page.
     */
    private View.OnClickListener onClicker=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            goToFirstUndoPage();
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.s_activity_work_detail);
        /** 状态栏颜色 */
        CylafenCoreStatusBarColor.StatusBarLightMode(EndTaskDetailActivity.this,
                AssignmentModuleService.getInstance().iResource().getColorById(getColorThemeId()));
        backImageView = (RelativeLayout) findViewById(R.id.item_homework_public_layout_backimg);
        viewPager = (ViewPager)findViewById(R.id.pager);
        // The cast throws ClassCastException if R.id.pager in this layout is not a JazzViewPager.
        jazzViewPager=(JazzViewPager)viewPager;

        submitBtn = (RelativeLayout) findViewById(R.id.item_homework_public_resultbtn);
        // Back and submit clicks go to this activity's onClick handler.
        backImageView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        undoLayout = (FrameLayout)findViewById(R.id.undoLayout);
        undoNumImage = (ImageView)findViewById(R.id.undoNumImage);
        undoNumLayout = (RelativeLayout)findViewById(R.id.undoNumLayout);
        undoNum = (TextView)findViewById(R.id.undoNum);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the module's own statistics each time the screen leaves the foreground.
        AssignmentModuleService.getInstance().setOwnStatisticsPause();

    }

    @Override
    public void initJazzyPager(String videoName){
        // The base pager setup runs first, and only then is the tip set up from type.
        super.initJazzyPager(videoName);
        // Only "StuDoWork" shows the tip; other values such as "StuDetails" hide it. INVISIBLE
        // keeps its layout space.
        if (type.equals("StuDoWork")) {
            //去第一个未作答题位置
            undoLayout.setOnClickListener(onClicker);
            jazzViewPager.setClicker(this);
            undoLayout.setVisibility(View.VISIBLE);
            // The first refresh, so the count appears before any tap inside the pager.
            onInnerClick();
        }else{
            undoLayout.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * 当前选中的界面
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // A failing check is printed rather than thrown, so one bad question entry does not break
        // paging.
        try {
            doCheckTipLayout(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查显示右边未做作答的显示UI
     * @param position
     */
    private void doCheckTipLayout(int position) {
        if(type.equals("StuDoWork"))
        {
            // Skips -1 and any index past the end of SortquestionList; the question model is
            // trimmed before the type lookup.
            if(position!=-1&&position<SortquestionList.size()){
                QuestionTypes qType= QuestionTypes.getType(SortquestionList.get(position).getQuestionModel().trim());
                // These three question models hide the whole tip; every other model shows it.
                if(("M27".equals(qType.name()))||("M11".equals(qType.name()))||("M17".equals(qType.name())))//这些题型不显示未作答提示
                    undoLayout.setVisibility(View.INVISIBLE);
                else
                    undoLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onInnerClick() {
        try {
            //延迟0.2秒刷新未作答提示
            undoNumLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // When completed, the count and its image are hidden. Otherwise both are
                        // shown and numForUndone is written into undoNum.
                        if (isComlpleed()) {
                            undoNumLayout.setVisibility(View.INVISIBLE);
                            undoNumImage.setVisibility(View.INVISIBLE);
                            undoNumImage.setImageResource(R.drawable.tv_tijiao_bg_info);
                        } else {
                            undoNumLayout.setVisibility(View.VISIBLE);
                            undoNumImage.setVisibility(View.VISIBLE);
                            undoNumImage.setImageResource(R.drawable.tv_tijiao_bg_info_none);
                            HelperUtil.initSetText(undoNum, numForUndone);
                        }
                        // The branch above only toggles the inner count views, so the outer
                        // undoLayout still needs the per-page rule.
                        doCheckTipLayout(jazzViewPager.getCurrentItem());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 200);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 未作答提示的控件是否都已存在
     * @return
     */
    public boolean checkUndoLayoutExist(){
        // True only when all four tip views were found, which holds after initViews has run.
        return undoLayout!=null&&undoNumImage!=null&&undoNumLayout!=null&&undoNum!=null;
    }

    public int getColorThemeId() {
        // The colour used for the status bar in initViews; subclasses can override it.
        return R.color.assignment_color_theme1;
    }
}
