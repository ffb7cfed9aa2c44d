/*
 * Serves as the "/assign53/Assign53EnterActivity" route into the module. When its view is created
 * it finishes at once if no user ID is available. Otherwise it passes the resource name taken from
 * the intent to Assign53Action.goTo53Assing and then finishes, so it never stays on screen.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.assign53.net.Assign53Action;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseTransparentActivity;

/**
 * 外部进入53Assing模块
 */
@Route(path = "/assign53/Assign53EnterActivity")
public class Assign53EnterActivity extends SunnytaskBaseTransparentActivity {

    /**
     * Filled from the "currUnzipFileName" intent extra by the ARouter injector.
     */
    @Autowired
    String currUnzipFileName;//资源名称

    @Override
    public String getModuleName() {
        return "assign53";
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Without a logged-in user ID the activity closes without navigating.
        if (Assign53ModuleService.getInstance().iUser().getUserID() == null) {
            finish();
            return;
        }

        Assign53Action.goTo53Assing(rootActivity, currUnzipFileName);
        finish();
    }

}
