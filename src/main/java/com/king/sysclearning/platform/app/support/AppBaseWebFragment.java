package com.king.sysclearning.platform.app.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

/**
 * 模块内框架的封装
 * 统一提供 View 视图层（ Fragment 多用于作为 TabBar 控制器使用）
 */
public abstract class AppBaseWebFragment extends CylafenCoreWebFragment {
}
