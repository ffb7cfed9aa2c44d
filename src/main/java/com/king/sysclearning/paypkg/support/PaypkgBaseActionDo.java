package com.king.sysclearning.paypkg.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * Base of the paypkg module's server actions.
 */
public abstract class PaypkgBaseActionDo extends CylafenCoreActionDo {
}
