package com.king.sysclearning.platform.app.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

/**
 * 模块内框架的封装
 * 统一提供 　View 视图层
 */
public abstract class AppBaseWebActivity extends CylafenCoreWebActivity {
}
