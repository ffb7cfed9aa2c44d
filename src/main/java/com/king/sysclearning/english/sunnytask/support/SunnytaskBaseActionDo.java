package com.king.sysclearning.english.sunnytask.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * Base of the test papers' and the 5·3 practice's server actions.
 */
public abstract class SunnytaskBaseActionDo extends CylafenCoreActionDo {
}
