package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleAction;

/**
 * Adds nothing to CylafenCoreModuleAction; module controllers extend this.
 */
public abstract class PcfuncBaseController extends CylafenCoreModuleAction {

}
