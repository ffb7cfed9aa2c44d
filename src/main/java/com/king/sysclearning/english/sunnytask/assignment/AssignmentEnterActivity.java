/*
 * Acts as a routed, see-through entry point that opens the assignment screens and then closes
 * itself. It reads its parameters from route extras and quits at once when no user ID is
 * available. Otherwise it stores the catalogue and module IDs in the shared assignment module
 * service, then hands the remaining values to the school main screen.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentGoToService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseTransparentActivity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

@Route(path = "/assignment/AssignmentEnterActivity")
public class AssignmentEnterActivity extends SunnytaskBaseTransparentActivity {

    /**
     * ARouter's field injection fills these from the route extras, so each field name must match
     * its extra key; any key left out of the route stays null.
     */
    @Autowired
    String ModuleID;
    @Autowired
    String ModularID;
    @Autowired
    String ModuleName;
    @Autowired
    String MarketBookCatalogID;
    @Autowired
    String BookID;
    @Autowired
    String UnzipFileName;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTransparent(this);
        // 获取用户
        if (Assign53ModuleService.getInstance().iUser().getUserID() == null) {
            AssignmentEnterActivity.this.finish();
            return;
        }
        // The module service keeps these IDs so that later assignment screens can read the same
        // self-learning catalogue and module.
        AssignmentModuleService.getInstance().setSelfLearnSourceCatalogue(MarketBookCatalogID);
        AssignmentModuleService.getInstance().setSelfLearnModule(ModularID);

        Log.e("AssignmentEnter", "onViewCreated " + ModuleID + "," + ModuleName + "," + BookID + "," + UnzipFileName);
        AssignmentGoToService.goSchoolMain(rootActivity, ModuleID, ModuleName, BookID, UnzipFileName);

        // Finishing right after the hand-off keeps this transparent activity out of the back
        // stack, so Back from the school screen skips it.
        AssignmentEnterActivity.this.finish();
    }

    @Override
    public String getModuleName() {
        return "assignment";
    }

}
