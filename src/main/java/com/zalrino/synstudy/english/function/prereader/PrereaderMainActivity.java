/*
 * Bar-style screen titled "关于Prereader". It has no layout of its own (id 0) and an empty click
 * handler. It returns the PrereaderModuleService singleton as its source service and tears that
 * service down when the screen is destroyed.
 */
package com.zalrino.synstudy.english.function.prereader;

import android.os.Bundle;
import android.view.View;

import com.zalrino.synstudy.english.function.prereader.logic.PrereaderModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;

/**
 * 关于Prereader
 */
public class PrereaderMainActivity extends FunctionBaseBarActivity implements
        View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        // 0 means no layout resource is given for the content area.
        return 0;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("关于Prereader");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public PrereaderModuleService getSourceService() {
        return PrereaderModuleService.getInstance();
    }

    @Override
    public void onDestroy() {
        // The module service is destroyed before the base teardown runs.
        PrereaderModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "prereader";
    }
}
