package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

/**
 * Adds nothing but passes name through to CylafenCoreExtraService.
 */
public abstract class PcfuncBaseExtraService extends CylafenCoreExtraService {

  public PcfuncBaseExtraService(String name) {
    super(name);
  }
}
