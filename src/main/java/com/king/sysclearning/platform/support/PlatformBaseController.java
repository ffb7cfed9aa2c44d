package com.king.sysclearning.platform.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleAction;

/**
 * <p>
 * 基控制器类(请求与控制类)
 * </p>
 */
public abstract class PlatformBaseController extends CylafenCoreModuleAction {
}
