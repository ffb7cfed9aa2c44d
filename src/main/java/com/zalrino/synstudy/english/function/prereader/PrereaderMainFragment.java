/*
 * Fragment counterpart of the Prereader about screen. Its layout id is 0 and both view setup and
 * click handling are empty. It returns the PrereaderModuleService singleton as its source service;
 * unlike the activity, it does not destroy that service.
 */
package com.zalrino.synstudy.english.function.prereader;

import android.view.View;

import com.zalrino.synstudy.english.function.prereader.logic.PrereaderModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

/**
 * 关于Prereader
 */
public class PrereaderMainFragment extends FunctionBaseFragment implements
        View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public PrereaderModuleService getSourceService() {
        return PrereaderModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "prereader";
    }
}
