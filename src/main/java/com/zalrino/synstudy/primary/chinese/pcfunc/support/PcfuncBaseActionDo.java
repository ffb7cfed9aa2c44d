package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * Adds nothing to CylafenCoreActionDo; module action classes extend this.
 */
public abstract class PcfuncBaseActionDo extends CylafenCoreActionDo {

}
