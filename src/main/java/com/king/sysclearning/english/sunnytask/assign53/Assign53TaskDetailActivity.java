/*
 * Binds the homework detail layout and adds, in homework mode only, an unanswered-count badge and
 * a tap area that jumps to the first unanswered page. After the base class builds the pager, the
 * badge is refreshed and refreshed again whenever the JazzViewPager reports an inner click. Each
 * refresh runs isComlpleed, which also stores firstUnFinishPosition for the jump. On each page
 * change the tip area is hidden for question types M27, M11 and M17 and shown for all others.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.myview.JazzViewPager;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

public class Assign53TaskDetailActivity extends Assign53TaskCommonActivity implements JazzViewPager.JazzInnerClicker {
     FrameLayout undoLayout;
     RelativeLayout undoNumLayout;
     ImageView undoNumImage;
     TextView undoNum;
     JazzViewPager jazzViewPager;

    /**
     * True only when all four badge views were found in the layout.
     */
    public boolean checkUndoLayoutExist(){
        return undoLayout != null && undoNumImage != null && undoNumLayout != null && undoNum != null;
    }
     // 获得主题色
    public int getColorThemeId(){
        // Colour used for the status bar, overridable by subclasses.
        return R.color.assign53_color_theme1;
    }
    // 开始装载界面
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.s_activity_work_detail);
        CylafenCoreStatusBarUtil.setColor(this,getColorThemeId());
        backImageView = (RelativeLayout) findViewById(R.id.item_homework_public_layout_backimg);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The cast requires the layout's pager to be a JazzViewPager, or a ClassCastException is
        // thrown.
        jazzViewPager = (JazzViewPager)viewPager;
        submitBtn = (RelativeLayout) findViewById(R.id.item_homework_public_resultbtn);
        backImageView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        undoLayout = (FrameLayout) findViewById(R.id.undoLayout);
        undoNumImage = (ImageView) findViewById(R.id.undoNumImage);
        undoNumLayout = (RelativeLayout) findViewById(R.id.undoNumLayout);
        undoNum = (TextView) findViewById(R.id.undoNum);
    }

    // 初始化
    @Override
    public void initJazzyPager(String questionListString){
        // The base call runs first so that the listener slots and the adapter exist before the
        // badge is computed.
        super.initJazzyPager(questionListString);
        if(type.equals("StuDoWork")){
            undoLayout.setOnClickListener(onClicker);
            jazzViewPager.setClicker(this);
            undoLayout.setVisibility(View.VISIBLE);
            // Draws the badge once at start without waiting for a click.
            onInnerClick();
        }else{
            undoLayout.setVisibility(View.INVISIBLE);
        }

    }

    //点击title区域 快速切换到 第一道没有做的题目
    private View.OnClickListener onClicker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Jumps to the position stored by the last isComlpleed call, or rescans if none is
            // stored.
            goToFirstUndoPage();
        }
    };

    // 处理页面切换
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        try {
            // Runs after the base handling so that the tip reflects the page just selected.
            doCheckTipLayout(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新当前模块的提示
    private void doCheckTipLayout(int position) {
        if(type.equals("StuDoWork")) {
            // Out-of-range positions, including -1, leave the tip unchanged.
            if (position != -1 && position < SortquestionList.size()) {
                QuestionTypes typesMy = QuestionTypes.getType(SortquestionList.get(position).getQuestionModel().trim());
                // 仅仅不是M27/M11/M17的添加提示
                if (!("M27".equals(typesMy.name()) || "M11".equals(typesMy.name()))
                        && !("M17".equals(typesMy.name()))) {
                    undoLayout.setVisibility(View.VISIBLE);
                } else {
                    undoLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onInnerClick(){
        try {
            // 延时刷新未完成题目的提示
            undoNumLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This call also updates numForUndone, shown in the badge, and
                        // firstUnFinishPosition, used by the tap-to-jump.
                        if(isComlpleed()){
                            undoNumLayout.setVisibility(View.INVISIBLE);
                            undoNumImage.setVisibility(View.INVISIBLE);
                            undoNumImage.setImageResource(R.drawable.tv_tijiao_bg_info);

                        }else{
                            undoNumLayout.setVisibility(View.VISIBLE);
                            undoNumImage.setVisibility(View.VISIBLE);
                            undoNumImage.setImageResource(R.drawable.tv_tijiao_bg_info_none);
                            HelperUtil.initSetText(undoNum, numForUndone);
                        }
                        // Re-applies the per-type tip visibility for the page now showing.
                        doCheckTipLayout(jazzViewPager.getCurrentItem());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 200);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
