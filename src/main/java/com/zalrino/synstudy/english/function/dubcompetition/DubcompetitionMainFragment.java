/*
 * A fragment that supplies only its layout, module name and module service for the dubbing
 * competition. Its view-created and click callbacks do nothing.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.view.View;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

/**
 * 配音比赛主页 fragment
 */
public class DubcompetitionMainFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Override public String getModuleName() {
        return "dubcompetition";
    }
    /**
     * The same singleton that DubcompetitionMainActivity returns and destroys in its onDestroy.
     */
    @Override public DubcompetitionModuleService getSourceService() {
        return DubcompetitionModuleService.getInstance();
    }
    @Override public int getUserLayoutId() {
        return R.layout.dubcompetition_main_fragment;
    }
    @Override public void onViewCreated(View view) {
    }
    @Override public void onClick(View v) {
    }
}
