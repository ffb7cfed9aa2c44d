package com.king.sysclearning.platform.app.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleAction;

/**
 * 模块内框架的封装
 * 统一提供   Controller 模块
 */
public abstract class AppBaseController extends CylafenCoreModuleAction {
}
