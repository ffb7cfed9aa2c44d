package com.king.sysclearning.platform.app.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * 模块内框架的封装
 * 统一提供 ACTION 模型层，用于填充  COntroller 与View 之间的活动逻辑(粒度可分为一个或多个Activiy)
 */
public abstract class AppBaseActionDo extends CylafenCoreActionDo {
}
