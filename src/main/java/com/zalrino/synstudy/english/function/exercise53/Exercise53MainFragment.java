/*
 * Supplies only the shared Exercise53ModuleService and the "exercise53" module name. It has no
 * layout (id 0), and its view setup and click handler do nothing.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.view.View;

import com.zalrino.synstudy.english.function.exercise53.logic.Exercise53ModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class Exercise53MainFragment extends FunctionBaseFragment implements View.OnClickListener {

    @Override
    public Exercise53ModuleService getSourceService() {
        return Exercise53ModuleService.getInstance();
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getModuleName() {
        return "exercise53";
    }


}
