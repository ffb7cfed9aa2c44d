package com.zalrino.synstudy.primary.chinese.pcfunc.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

/**
 * Adds nothing to CylafenCoreWebFragment; module web fragments extend this.
 */
public abstract class PcfuncBaseWebFragment extends CylafenCoreWebFragment {

}
