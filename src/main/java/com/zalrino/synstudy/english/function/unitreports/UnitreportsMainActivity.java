/*
 * Bar-style activity for the unitreports module that supplies no layout resource, sets a fixed
 * title and shows its content at once, with an empty click handler. It uses the
 * UnitreportsModuleService singleton as its source and destroys that singleton in onDestroy,
 * before the base class's own teardown runs.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.os.Bundle;
import android.view.View;

import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.zalrino.synstudy.english.function.unitreports.logic.UnitreportsModuleService;

/**
* @Description: 基本功能activity类
 */
public class UnitreportsMainActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("关于Unitreports");


        showContentView();
    }

    @Override
    public UnitreportsModuleService getSourceService() {
        return UnitreportsModuleService.getInstance();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        UnitreportsModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "unitreports";
    }

}
