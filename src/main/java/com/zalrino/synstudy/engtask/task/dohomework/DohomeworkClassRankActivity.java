/*
 * Screen that shows a class ranking list for one homework. It puts up the loading view, then hands
 * its views to a DohomeworkClassRankPresenter, which reads the homework ID from the intent and
 * loads the data. Refreshing calls the presenter again, so its adapter is rebuilt and the request
 * is sent again.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarNoActivity;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class DohomeworkClassRankActivity extends TaskBaseBarNoActivity {
    private AppBarLayout dohomework_classrank_appbarlayout;
    private DohomeworkLinearListView dohomework_classrank_listview;
    private CollapsingToolbarLayout dohomework_classrank_collapsingtoolbarlayout;
    private ImageView dohomework_classrank_img_top;
    private Toolbar toolbar;

    private DohomeworkClassRankPresenter presenter;

    private NestedScrollView dohomework_classrank_nestedscrollview;

    @Override
    public int getUserLayoutId() {
        return R.layout.dohomework_classrank_activity;
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        // The loading view is shown before the presenter exists; the presenter later replaces it
        // with either the content or the error view.
        showLoading();
        // The constructor may finish this activity when the SetHomeworkID extra is absent, but
        // initData is still called on the next line.
        presenter = new DohomeworkClassRankPresenter(this, dohomework_classrank_listview, dohomework_classrank_appbarlayout, dohomework_classrank_collapsingtoolbarlayout, toolbar, dohomework_classrank_nestedscrollview);
        presenter.initData();
    }

    @SuppressLint("ShowToast")
    public void showToast(String errString) {
        // Used by the presenter when a request fails, just before the error view is shown.
        ToastUtil.ToastString(rootActivity, errString);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each refresh builds a new adapter and sends a fresh ranking request.
        presenter.initData();
    }

    @Override
    public String getModuleName() {
        return "dohomework";
    }
}
