/*
 * Sets the module title, returns the shared OralassessmentModuleService, and destroys that service
 * when the activity is destroyed. It gives no layout id and ignores clicks.
 */
package com.zalrino.synstudy.english.function.oralassessment;

import android.os.Bundle;
import android.view.View;

import com.zalrino.synstudy.english.function.oralassessment.logic.OralassessmentModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;

public class OralassessmentMainActivity extends FunctionBaseBarActivity implements View.OnClickListener {
    @Override
    public String getModuleName() {
        return "oralassessment";
    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("关于Oralassessment");
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public OralassessmentModuleService getSourceService() {
        return OralassessmentModuleService.getInstance();
    }

    /**
     * Destroys the module service before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        OralassessmentModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }
}
