/*
 * Abstract service base that only forwards its name argument to the CylafenCoreExtraService
 * constructor.
 */
package com.king.sysclearning.platform.app.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

public abstract class AppBaseExtraService extends CylafenCoreExtraService {

    /**
     * @param name 服务名称
     */
    public AppBaseExtraService(String name) {
        super(name);
    }
}
