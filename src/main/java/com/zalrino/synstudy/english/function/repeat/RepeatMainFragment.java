/*
 * Fragment for the "repeat" module that shares the RepeatModuleService singleton. Its view setup
 * and click handler do nothing, and it returns 0 as its layout id, which is not a valid Android
 * resource id.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.view.View;

import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class RepeatMainFragment extends FunctionBaseFragment implements View.OnClickListener {

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public RepeatModuleService getSourceService() {
        return RepeatModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "repeat";
    }

    @Override
    public void onClick(View v) {

    }

}
