package com.zalrino.english.tempay.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * Base of the pay module's server actions.
 */
public abstract class TempayBaseActionDo extends CylafenCoreActionDo {
}
