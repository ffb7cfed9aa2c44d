/*
 * Bare fragment tied to the shared assignment module service under the "assignment" module name;
 * it returns layout ID 0, and its view setup and click handler do nothing.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.view.View;

import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseFragment;

public class AssignmentMainFragment extends SunnytaskBaseFragment implements View.OnClickListener {

    @Override
    public AssignmentModuleService getSourceService() {
        // Every instance shares the one module service singleton, so any state set there is seen
        // by all assignment screens.
        return AssignmentModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "assignment";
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

}
