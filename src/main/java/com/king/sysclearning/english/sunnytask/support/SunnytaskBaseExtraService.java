package com.king.sysclearning.english.sunnytask.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

/**
 * Base of the test papers' and the 5·3 practice's module services.
 */
public abstract class SunnytaskBaseExtraService extends CylafenCoreExtraService {

    public SunnytaskBaseExtraService(String name) {
        super(name);
    }
}
