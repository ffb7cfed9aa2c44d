/*
 * Module entry screen for assign53. Its layout id is 0 and it only sets a title. It supplies the
 * module's singleton service and name to the base activity and tears the service down when
 * destroyed.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.os.Bundle;
import android.view.View;

import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseBarActivity;

public class Assign53MainActivity extends SunnytaskBaseBarActivity implements View.OnClickListener {




    @Override
    public int getUserLayoutId() {
        return 0;
    }
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("关于Assign53");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Assign53ModuleService getSourceService() {
        return Assign53ModuleService.getInstance();
    }
    @Override
    public void onDestroy() {
        // The module service is released before the base class runs its own destroy steps.
        Assign53ModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "assign53";
    }
}
