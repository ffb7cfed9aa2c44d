package com.king.sysclearning.platform.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

/**
 * <p>
 * 基附属服务接口
 * </p>
 */
public abstract class PlatformBaseExtraService extends CylafenCoreExtraService {
    /**
     * The name is only passed up to CylafenCoreExtraService unchanged.
     */
    public PlatformBaseExtraService(String name) {
        super(name);
    }
}
