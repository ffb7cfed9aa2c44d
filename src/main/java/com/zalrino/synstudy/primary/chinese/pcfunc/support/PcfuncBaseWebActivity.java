package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

/**
 * Adds nothing to CylafenCoreWebActivity; module web activities extend this.
 */
public abstract class PcfuncBaseWebActivity extends CylafenCoreWebActivity {

}
