/*
 * Abstract base for pay-package module services; it only forwards the module tag, such as
 * "oldpay", to the core service.
 */
package com.king.sysclearning.paypkg.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

public abstract class PaypkgBaseExtraService extends CylafenCoreExtraService {

    public PaypkgBaseExtraService(String moduleTag) {
        super(moduleTag);
    }

}
