/*
 * Returns the module name and the shared OralassessmentModuleService singleton; its layout id is
 * 0, and view setup and click handling are empty.
 */
package com.zalrino.synstudy.english.function.oralassessment;

import android.view.View;

import com.zalrino.synstudy.english.function.oralassessment.logic.OralassessmentModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class OralassessmentMainFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Override
    public String getModuleName() {
        return "oralassessment";
    }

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
    public OralassessmentModuleService getSourceService() {
        return OralassessmentModuleService.getInstance();
    }

}
