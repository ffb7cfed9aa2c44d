/*
 * Homework entry screen, reached through the router at its route path. It shows the loading view
 * and hands its views to a DohomeworkMainPresenter, which reloads the data on every resume and on
 * each refresh. Opening an oral practice item needs the microphone: gotoOralTral saves its
 * arguments, asks for the permission when it is missing, and on grant the permission callback
 * calls it again with the saved values. After that it routes either to the practice screen or to
 * the screen for an earlier answer. On destroy it releases the presenter and then the module
 * service.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorkOralEntity;
import com.zalrino.synstudy.engtask.task.dohomework.logic.DohomeworkModuleService;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarNoActivity;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registers this screen with ARouter under this path so other modules can open it by path.
 */
@Route(path = "/dohomework/DohomeworkMainActivity")
public class DohomeworkMainActivity extends TaskBaseBarNoActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private NestedScrollView dohomework_main_nestedscrollview;
    @Onclick
    private Button dohomework_main_gojoinclass;
    private PercentRelativeLayout empty;
    private PercentRelativeLayout dohomework_main_layout_noclass;


    // 没有班级 显示的信息的 textview
    private TextView hint;

    private DohomeworkMainPresenter presenter;
    private AppBarLayout dohomework_main_appbarlayout;
    private DohomeworkLinearListView dohomework_main_listview;
    private CollapsingToolbarLayout dohomework_main_collapsingtoolbarlayout;
    private ImageView dohomework_main_img_top;
    private Toolbar toolbar;

    private DohomeworkWorkOralEntity dohomeworkWorkOralEntity;
    private String setHomeworkID;
    private boolean isDoWork;

    @Override
    public int getUserLayoutId() {
        return R.layout.dohomework_main_activity;
    }

    @Override
    public void onViewCreated(Bundle bundle) {

        showLoading();
        // Load-more is switched on before the presenter takes the list view.
        dohomework_main_listview.setOpenLoadMore(true);
        presenter = new DohomeworkMainPresenter(this, dohomework_main_listview, dohomework_main_layout_noclass, dohomework_main_appbarlayout, dohomework_main_collapsingtoolbarlayout, toolbar, dohomework_main_nestedscrollview, empty, dohomework_main_img_top);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded on every resume, so coming back from a routed screen always reloads
        // it.
        showLoading();
        presenter.initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        showLoading();
        presenter.initData();
    }

    @Override
    public DohomeworkModuleService getSourceService() {
        return DohomeworkModuleService.getInstance();
    }

    @SuppressLint("ShowToast")
    public void showToast(String errString) {
        ToastUtil.ToastString(rootActivity, errString);
    }

    @Override
    public void onDestroy() {
        // The presenter is released and set to null before the module service is destroyed, so
        // nothing afterwards reaches a destroyed presenter through this activity.
        if (null != presenter) {
            presenter.destory();
            presenter = null;
        }
        // Tears down the shared module instance that getSourceService returns.
        DohomeworkModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    /**
     * The extra keys here, SetHomeworkID and isDohomework, must match the ones the receiving
     * screen reads.
     */
    public void startWorksheetsActivity(String setHomeworkID, boolean isDohomework) {
        Intent intent = new Intent(this, DohomeworkWorksheetsActivity.class);
        intent.putExtra("SetHomeworkID", setHomeworkID);
        intent.putExtra("isDohomework", isDohomework);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the join-class button is handled; any other view passed in is ignored.
        if (dohomework_main_gojoinclass == v) {
            ToastUtil.showToast(rootActivity, "还未加入班级，联系老师或者系统管理员");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Replays the saved call from the fields set by gotoOralTral, so those fields must be
        // filled before the permission is requested.
        gotoOralTral(dohomeworkWorkOralEntity, setHomeworkID, isDoWork);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast, and the saved arguments stay in the fields.
        ToastUtil.ToastString(DohomeworkMainActivity.this, "授权失败");
    }

    public void gotoOralTral(DohomeworkWorkOralEntity dohomeworkWorkOralEntity, String setHomeworkID, boolean isDoWork) {
        // The arguments are stored before the permission check so onPermissionsGranted can repeat
        // this call with the same values.
        this.dohomeworkWorkOralEntity = dohomeworkWorkOralEntity;
        this.setHomeworkID = setHomeworkID;
        this.isDoWork = isDoWork;
        if (!Permission.hasPermission(DohomeworkMainActivity.this, Permission.Category.Microphone)) {
            // 没有麦克风权限时先申请，授权后在 onPermissionsGranted 中重新进入
            Permission.requestPermisson(DohomeworkMainActivity.this, Permission.Category.Microphone);
            return;
        }

        // When doing the work, the practice screen is given the paper's URL, score and category,
        // with workType 1 and the fixed model value 69.
        if (isDoWork) {
            DohomeworkWorkOralEntity.Paper paper = dohomeworkWorkOralEntity.getPaper();
            // Throws a NullPointerException if getPaper returned null, because paper is used to
            // build the route.
            aRouter(() -> ARouter.getInstance()
                            .build("/english/function/oraltrain/OralTrainDetailsActivity")
                            .withInt("workType", 1)
                            .withString("url", paper.getJsonUrl())
                            .withString("Score", paper.getScore() + "")
                            .withInt("categoryID", paper.getCatagoryID())
                            .withString("SetHomeworkItemID", setHomeworkID)
                            .withString("modelId", "69")
                    ,
                    new SimpleNavigationCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            super.onArrival(postcard);
                        }
                    });

        } else {

            // When viewing an earlier answer, values come from the score part instead of the paper
            // part.
            DohomeworkWorkOralEntity.Score score = dohomeworkWorkOralEntity.getScore();
            String categoryID = score.getCategoryID();
            // Nothing is opened when the category ID is empty. Integer.parseInt throws
            // NumberFormatException if the category ID is not numeric.
            if (!StringUtils.isEmpty(categoryID)) {
                aRouter(() -> ARouter.getInstance()
                                .build("/english/function/oraltrain/OralTrainUpJobActivity")
                                .withInt("fromType", 3)
                                .withString("questionUrl", score.getJsonUrl())

                                .withString("Score", score.getScore() + "")
                                .withInt("categoryID", Integer.parseInt(categoryID))
                                .withString("SetHomeworkItemID", setHomeworkID)
                                .withString("modelID", "69")
                                .withString("answerCreateTime", score.getCreateTime())
                                .withString("answerScore", score.getBestScore() + ""),
                        new SimpleNavigationCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                super.onArrival(postcard);
                            }
                        });

            }
        }
    }

    @Override
    public String getModuleName() {
        return "dohomework";
    }
}
