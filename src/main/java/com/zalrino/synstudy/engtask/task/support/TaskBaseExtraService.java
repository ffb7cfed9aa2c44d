/*
 * An abstract service base that only forwards its name argument to the CylafenCoreExtraService
 * constructor.
 */
package com.zalrino.synstudy.engtask.task.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

public abstract class TaskBaseExtraService extends CylafenCoreExtraService {

    public TaskBaseExtraService(String name) {
        super(name);
    }

}
