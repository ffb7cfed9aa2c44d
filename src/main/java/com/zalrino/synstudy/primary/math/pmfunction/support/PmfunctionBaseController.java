/*
 * Abstract base for module actions; it adds nothing to CylafenCoreModuleAction.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleAction;

public abstract class PmfunctionBaseController extends CylafenCoreModuleAction {

}
