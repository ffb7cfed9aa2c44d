package com.king.sysclearning.platform.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

/**
 * <p>
 * 基抽象web Activity类
 * </p>
 */
public abstract class PlatformBaseWebActivity extends CylafenCoreWebActivity {
}
