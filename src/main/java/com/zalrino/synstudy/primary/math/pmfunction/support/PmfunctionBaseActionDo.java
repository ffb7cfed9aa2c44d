/*
 * Abstract base for this package's network actions; it adds nothing to CylafenCoreActionDo.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

public abstract class PmfunctionBaseActionDo extends CylafenCoreActionDo {

}
