/*
 * Abstract service base that only passes its name on to the CylafenCoreExtraService constructor.
 */
package com.zalrino.english.tempay.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

public abstract class TempayBaseExtraService extends CylafenCoreExtraService {

    public TempayBaseExtraService(String name) {
        super(name);
    }

}
