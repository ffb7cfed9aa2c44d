/*
 * Task-management screen for teachers: it gives five item views an icon and a title, hides the two
 * oral-training items and routes each click. Four items navigate through ARouter, two of them to
 * the same testing-work page with a different "url" and "title" pair. The fifth starts the class
 * chooser with fromType 1. When a route is not found, onLost shows a toast.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class MainlistHomeworkManagerActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    @Override
    protected int getBackIconId() {
        return R.drawable.mainlist_icon_back;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_homework_manager_activity;
    }


    /**
     *布置任务
     */
    @Onclick
    private MainlistHomeworkManagerItemView mhmiv_arrange;

    /**
     * 检查任务
     */
    @Onclick
    private MainlistHomeworkManagerItemView mhmiv_check;

    /**
     * 暑假任务综合报告
     */
    @Onclick
    private MainlistHomeworkManagerItemView mhmiv_check_holiday;

    /**
     * 布置听说训练
     */
    @Onclick
    private MainlistHomeworkManagerItemView mhmiv_arrange_oral;


    /**
     * 听说训练报告
     */
    @Onclick
    private MainlistHomeworkManagerItemView mhmiv_check_oral;

    /**
     * Icons are looked up by drawable name through iResource at runtime rather than by compiled
     * resource IDs.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        setTitle("任务管理");

        //布置任务
        mhmiv_arrange.setIcon(iResource().getDrawableId("mainlist_main_home_arrange"));
        mhmiv_arrange.setTitle("布置任务");

        //检查任务
        mhmiv_check.setIcon(iResource().getDrawableId("mainlist_main_home_check"));
        mhmiv_check.setTitle("检查任务");

        //暑假任务综合报告
        mhmiv_check_holiday.setIcon(iResource().getDrawableId("mainlist_main_home_check_holiday"));
        mhmiv_check_holiday.setTitle("暑假任务综合报告");

        //布置听说训练
        mhmiv_arrange_oral.setIcon(iResource().getDrawableId("mainlist_oraltrain_arrange"));
        mhmiv_arrange_oral.setTitle("布置听说训练");
        // A GONE item takes no space and cannot be tapped, so its branch in onClick does not run
        // while it is hidden.
        mhmiv_arrange_oral.setVisibility(View.GONE);

        //听说训练报告
        mhmiv_check_oral.setIcon(iResource().getDrawableId("mainlist_main_home_oraltrain"));
        mhmiv_check_oral.setTitle("听说训练报告");
        mhmiv_check_oral.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        if(v == mhmiv_arrange){
            // The statistics event is sent before navigation, so it is counted even when the route
            // is not found.
            Statistics.onEvent(rootActivity,"tch_task_assignTask");
            aRouter(()->ARouter.getInstance().build("/arrange/ArrangeEnterActivity"
            ), new SimpleNavigationCallback(){
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    ToastUtil.ToastString(rootActivity, "没有该模块信息");
                }
            });
        }else if(v == mhmiv_check){
            Statistics.onEvent(rootActivity,"tch_task_checkTask");
            // Same route as the holiday report below; the two differ only in the "url" and "title"
            // extras.
            aRouter(()-> ARouter
                    .getInstance()
                    .build("/mainlist/MainlistTestingWork"
                            ).withString("url", "/homework").withString("title", "检查任务")
                    , new SimpleNavigationCallback(){
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    ToastUtil.ToastString(rootActivity, "没有该模块信息");
                }
            });

        }else if(v == mhmiv_check_holiday){

            // Unlike the two items above, this one sends no statistics event.
            aRouter(()-> ARouter
                    .getInstance()
                    .build("/mainlist/MainlistTestingWork"
                    ).withString("url", "/summerreport").withString("title", "选择班级")
                    , new SimpleNavigationCallback(){
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            ToastUtil.ToastString(rootActivity, "没有该模块信息");
                        }
                    });

        }else if(v == mhmiv_arrange_oral){

            // Reachable only if this item is made visible again, since onViewCreated hides it.
            aRouter(()->ARouter.getInstance().build("/arrange/ArrangeOralTrainActivity"
                                ), new SimpleNavigationCallback(){
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            ToastUtil.ToastString(rootActivity, "没有该模块信息");
                        }
                    });

        }else if(v == mhmiv_check_oral){
            // fromType 1 is the same value the home page's oral-training tile passes to this
            // chooser.
            Intent intent = new Intent(rootActivity, OraltrainMasterChooseClassActivity.class);
            intent.putExtra("fromType", 1);//判断是来自听说训练报告或者周报
            startActivity(intent);

        }
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }
}
