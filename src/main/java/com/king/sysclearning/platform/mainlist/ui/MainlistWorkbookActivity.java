/*
 * Shows the workbook screen. onViewCreated sets a black title and a light status bar in the white
 * theme color. It then hands the recycler and empty views to a MainlistWorkbookPresenter and calls
 * initData to fill them. onDestroy lets the presenter unregister its download observer.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

public class MainlistWorkbookActivity extends FunctionBaseBarActivity {

    MainlistWorkbookPresenter presenter;
    /**
     * Neither view field is assigned in this class; the presenter receives whatever they hold when
     * onViewCreated runs.
     */
    RecyclerView workbook_recycler;
    PercentRelativeLayout empty_layout;

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_workbook_activity;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.mainlist_icon_back_black;
    }

    @Override
    public void onBackPressed() {
        // Resets the statistics state and finishes directly instead of calling
        // super.onBackPressed.
        OwnStatistics.resetStatisticsState();
        finish();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("练习册");
        TextView titletv = findViewById(R.id.toolTitle);
        titletv.setTextColor(Color.BLACK);
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        presenter = new MainlistWorkbookPresenter(this,workbook_recycler,empty_layout);
        presenter.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before onViewCreated runs.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public int getColorThemeId() {
        return android.R.color.white;
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }
}
