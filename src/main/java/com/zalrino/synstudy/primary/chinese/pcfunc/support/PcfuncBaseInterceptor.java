package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import com.cylafen.kinsun.ui.core.CylafenCoreInterceptor;

/**
 * Adds nothing to CylafenCoreInterceptor; module interceptors extend this.
 */
public abstract class PcfuncBaseInterceptor extends CylafenCoreInterceptor {

}
