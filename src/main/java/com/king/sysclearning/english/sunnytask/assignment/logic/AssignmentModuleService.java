/*
 * A lazily created singleton module service, registered under the name "assignment". Other classes
 * reach the user, resource and digital-book services through getInstance().
 */
package com.king.sysclearning.english.sunnytask.assignment.logic;

import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseExtraService;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

import org.xutils.x;

/** 作业模块主要的基础服务逻辑 */
public class AssignmentModuleService extends SunnytaskBaseExtraService {


    public AssignmentModuleService() {
        super("assignment");
    }

    static AssignmentModuleService mAssignmentModuleService = null;

    public static AssignmentModuleService getInstance() {

        // Created on the first call and reused for every later call.
        if (mAssignmentModuleService == null) {
            mAssignmentModuleService = new AssignmentModuleService();
        }
        return mAssignmentModuleService;
    }

    @Override
    public void initModuleService() {
        // Passes the application object to x.Ext.init when the module starts.
        x.Ext.init(CylafenCoreApplication.getApplication());
    }

    @Override
    public void destroyModuleService() {

    }
}
