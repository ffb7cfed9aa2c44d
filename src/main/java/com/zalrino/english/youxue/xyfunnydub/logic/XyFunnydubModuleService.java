/*
 * Lazily created single instance of the core extra service for this module, registered under
 * "xyfunnydub"; the presenter reads global parameters and the digital-book key through it.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

public class XyFunnydubModuleService extends CylafenCoreExtraService {
    public static XyFunnydubModuleService getInstance() {
        // The instance is created on the first call and returned on every later call.
        if (xyFunnydubModuleService == null) {
            xyFunnydubModuleService = new XyFunnydubModuleService();
        }
        return xyFunnydubModuleService;
    }

    static XyFunnydubModuleService xyFunnydubModuleService;

    /**
     * The private constructor leaves getInstance as the only way to obtain the service.
     */
    private XyFunnydubModuleService() {
        super("xyfunnydub");
    }

    @Override
    public void initModuleService() {
    }

    @Override
    public void destroyModuleService() {
        super.destroyModuleService();
    }
}
