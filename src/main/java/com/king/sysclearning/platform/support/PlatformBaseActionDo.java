package com.king.sysclearning.platform.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * <p>
 * 基动作类(操作行为类)
 * </p>
 */
public abstract class PlatformBaseActionDo extends CylafenCoreActionDo {
}
