/*
 * Screen that lists the oral exercises for the current book, pages through them and opens the
 * practice screen for the chosen one. onViewCreated builds an OraltrainMainPresenter from the book
 * ID and starts the first load. Refresh asks the presenter to load again, and
 * startPracticeActivity is the presenter's way back into the activity. Leaving for practice
 * finishes this screen. Destroying it also tears down the shared oraltrain module service.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

@Route(path = "/oraltrain/OraltrainMain")
public class OraltrainMainActivity extends FunctionBaseBarActivity implements View.OnClickListener {
    OraltrainMainPresenter presenter;
    private ListView listView;
    private PercentRelativeLayout nothing_layout;
    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_main_activity;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.oraltrain_practice_iv_back;
    }

    /**
     * @Description 根据自己的需求重写
     * @Note 主要是用作页面的主题色
     */
    @Override
    public int getColorThemeId() {
       return R.color.oraltrain_ffffff;
    }

    /**
     * @return 更改对应的Service
     * @Description 返回主service
     * @Note需要在子类覆盖
     */
    @Override
    public OraltrainModuleService getSourceService() {
        return OraltrainModuleService.getInstance();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("听说口语测试");

         // Light status-bar mode is applied with the theme colour resolved through iResource, so
         // the status bar matches the white theme and the dark title text set next stays readable.
         CylafenCoreStatusBarColor.StatusBarLightMode(this,iResource().getColorById(getColorThemeId()));
        ((TextView)findViewById(R.id.toolTitle)).setTextColor(Color.parseColor("#3D3838"));
        // The exercise list is requested for this book ID, so the presenter must be built after it
        // is read.
        String bookID = iDigitalBooks().getBookID();
            presenter = new OraltrainMainPresenter(this, listView, bookID,nothing_layout);
            presenter.initExerciseData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The presenter ignores this call while its isLoading flag is set, so a refresh during a
        // pending request or after paging has stopped does nothing.
        presenter.initExerciseData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Passes the ID as the "ExerciseID" extra and finishes this screen, so Back from practice does
     * not return to the list.
     */
    void startPracticeActivity(String exerciseID) {
        Intent intent = new Intent(this, OraltrainPracticeActivity.class);
        intent.putExtra("ExerciseID", exerciseID);
        startActivity(intent);
        finish();
    }


    @Override
    public void onDestroy() {
        // The module service is torn down before the base class's own destruction runs.
        OraltrainModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    /**
     * @return 更改对应的module
     * @Descroption 请写入你的module模块
     * @Note需要在子类覆盖
     */
    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
