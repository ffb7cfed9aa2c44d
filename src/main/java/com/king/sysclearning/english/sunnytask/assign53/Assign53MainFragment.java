/*
 * Fragment counterpart of the module entry. It does no view setup, has layout id 0 and an empty
 * click handler, and passes the assign53 module name and singleton service to the base fragment.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.view.View;

import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseFragment;

public class Assign53MainFragment extends SunnytaskBaseFragment implements View.OnClickListener {



    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public Assign53ModuleService getSourceService() {
        return Assign53ModuleService.getInstance();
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
        return "assign53";
    }
}
