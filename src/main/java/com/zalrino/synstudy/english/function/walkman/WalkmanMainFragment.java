/*
 * Entry fragment for the module named "walkman", giving FunctionBaseFragment the
 * WalkmanModuleService singleton and module name; it adds no views or click handling.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.view.View;

import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;

/**
 * 随身听 首页
 */
public class WalkmanMainFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Override
    public WalkmanModuleService getSourceService() {
        return WalkmanModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "walkman";
    }

    @Override
    public int getUserLayoutId() {
        // Returns 0 as the layout id, so it supplies no layout resource of its own.
        return 0;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onClick(View v) {

    }
}
