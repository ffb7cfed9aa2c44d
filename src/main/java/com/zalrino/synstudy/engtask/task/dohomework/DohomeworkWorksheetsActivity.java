/*
 * Shows the after-class task screen and hands its data loading and display to a
 * DohomeworkWorksheetsPresenter. onViewCreated gives the presenter many of this screen's views,
 * then calls initData, and onRefresh calls initData again after the base refresh. onClick sends
 * taps to finish, to presenter methods that open the teacher-message and classmates dialogs, or to
 * the class-rank screen. The presenter exists only between onViewCreated and onDestroy, which
 * calls its destory method and clears it.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 学习任务界面 -- 课后任务
 */

public class DohomeworkWorksheetsActivity extends TaskBaseBarNoActivity implements View.OnClickListener {

    @Onclick
    private ImageView dohomework_worksheets_back;   //返回按钮

    @Onclick
    private ImageView dohomework_worksheets_img_teacher_message;    //老师悄悄话按钮

    @Onclick
    private ImageView dohomework_worksheets_img_classmates;     //同学们的进度

    private TextView dohomework_worksheets_txt_blockingdate;

    private TextView dohomework_worksheets_txt_blockingtime;

    private DohomeworkWorksheetsPresenter presenter;

    private ImageView worksheets_tree_left;

    private ImageView worksheets_tree_bottom;

    private ImageView worksheets_tree_right;

    private TextView worksheets_txt_mark_left;

    private TextView worksheets_txt_mark_right;

    private TextView worksheets_txt_submitrank;

    @Onclick
    private PercentLinearLayout tempview7;

    private TextView dohomework_worksheets_img_classmates_count;

    private DohomeworkWorksheetsTeacherwordsDialog dialog;

    private TextView worksheets_txt_submittime;

    private TextView worksheets_txt_submitdate;

    private PercentRelativeLayout dohomework_worksheets_head_layout;

    private PercentRelativeLayout worksheets_layout_default;

    private PercentRelativeLayout worksheets_layout_mark;

    private PercentLinearLayout worksheets_layout_mark_top;

    private RelativeLayout tempview5;

    private View tempview6;

    private PercentRelativeLayout tempview2;

    private PercentRelativeLayout tempview1;

    private PercentLinearLayout tempview;

    private TextView temptext2;

    private TextView temptext3;

    private TextView temptext1;

    private DohomeworkLinearListView dohomework_worksheets_waylinearlistview;

    private DohomeworkLinearListView dohomework_worksheets_worklinearlistview;


    @Override
    public String getModuleName() {
        // Module name this screen reports to its base class.
        return "dohomework";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.dohomework_worksheets_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        //初始化状态栏
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The presenter receives whatever these fields hold at this point, including the clickable
        // classmates, teacher-message and tempview7 views, so it can update them directly.
        presenter = new DohomeworkWorksheetsPresenter(this,dohomework_worksheets_waylinearlistview,dohomework_worksheets_worklinearlistview,
                dohomework_worksheets_img_classmates_count,dohomework_worksheets_txt_blockingdate,
                dohomework_worksheets_txt_blockingtime,worksheets_layout_default,worksheets_layout_mark,
                worksheets_txt_mark_left,worksheets_txt_mark_right,worksheets_txt_submittime,worksheets_txt_submitdate,
                worksheets_txt_submitrank,tempview7,
                temptext1,temptext2,temptext3,dohomework_worksheets_img_classmates,dohomework_worksheets_img_teacher_message);
        // Loads the task data through the presenter right after it is built.
        presenter.initData();
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the presenter reloads the same data as on creation.
        super.onRefresh();
        presenter.initData();
    }

    public void showToast(String msg) {
        // Uses the base class's rootActivity as context and shows a long-duration toast.
        ToastUtil.ToastStringLong(rootActivity, msg);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so each branch fires only for the exact field instance.
        if(v==dohomework_worksheets_back){
            finish();
        }else if(v==dohomework_worksheets_img_teacher_message){
            presenter.openTeacherWordDialog();
        }else if(v==dohomework_worksheets_img_classmates){
            presenter.openClassmatesCompletedDilaog();
        }else if(v==tempview7){
            //班级排行
            Intent intent  = new Intent(this,DohomeworkClassRankActivity.class);
            // Passes the presenter's current setHomeworkID under the key "SetHomeworkID", so the
            // ranking shows the same homework this screen loaded.
            intent.putExtra("SetHomeworkID", presenter.setHomeworkID);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Only drops the reference; nothing here dismisses the dialog.
        if(dialog!=null){
            dialog =null;
        }
        if(presenter!=null){
            // The presenter is released before super.onDestroy, and the field is nulled so no
            // later call reuses it.
            presenter.destory();
            presenter = null;
        }
        super.onDestroy();
    }
}
